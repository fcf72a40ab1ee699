/*
 * On each emission, ignoring the value, starts picCodeButton's countdown in phone-login mode and
 * picCodeButton2's otherwise.
 */
package com.zalrivel.tago.fragment

import androidx.lifecycle.Observer

class LoginTypeObserver(private val fragment: LoginFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (fragment.viewModel.getIsPhoneLoginType().get()!!) {
            fragment.binding.picCodeButton.startCountdown()
        } else {
            fragment.binding.picCodeButton2.startCountdown()
        }
    }
}
