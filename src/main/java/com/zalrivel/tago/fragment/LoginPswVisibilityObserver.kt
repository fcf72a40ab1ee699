/*
 * Makes the password-verification row visible on every emission, whatever the value, and never
 * hides it.
 */
package com.zalrivel.tago.fragment

import android.view.View
import androidx.lifecycle.Observer

class LoginPswVisibilityObserver(private val fragment: LoginFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        fragment.binding.rlPswVerification.visibility = View.VISIBLE
    }
}
