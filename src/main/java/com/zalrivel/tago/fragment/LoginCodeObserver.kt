/*
 * Drives the verification-code button from a nullable flag. True starts its countdown, false
 * resets it with a retry label, and null does nothing.
 */
package com.zalrivel.tago.fragment

import androidx.lifecycle.Observer

class LoginCodeObserver(private val fragment: LoginFragment) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        if (t != null) {
            if (t) {
                // Keeps a countdown that is already running from being started again.
                if (!fragment.binding.btnVerificationCode.isCountingDown()) {
                    fragment.binding.btnVerificationCode.startCountdown()
                }
            } else {
                fragment.binding.btnVerificationCode.reset("重新获取")
            }
        }
    }
}
