/*
 * Toggles the verification-code button on every sendCodeEnabled change. A running countdown is
 * reset with the retry label; otherwise a new countdown starts.
 */
package com.zalrivel.tago.fragment

import androidx.databinding.Observable
import com.zalrivel.tago.binding.RegisterBaseBinding

class VerificationCodeObserver(private val fragment: RegisterFragment) :
        Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(obj: Observable?, i: Int) {
        if (binding.btnVerificationCode.isCountingDown()) {
            binding.btnVerificationCode.reset("重新获取")
        } else {
            binding.btnVerificationCode.startCountdown()
        }
    }

    /**
     * Read from the fragment on each access instead of being stored.
     */
    private val binding: RegisterBaseBinding
        get() = RegisterFragment.getBinding(fragment)
}
