/*
 * Swaps the login form whenever the view model's phone-login flag changes. True shows layout3,
 * hides layout2, labels textView2 for password login and starts picCodeButton. False does the
 * reverse and starts picCodeButton2.
 */
package com.zalrivel.tago.fragment

import android.view.View
import androidx.databinding.Observable
import com.zalrivel.tago.R

class LoginTypeCallback(private val fragment: LoginFragment) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // Rereads the flag instead of checking propertyId, so any property change reapplies the
        // current mode. A null flag throws at the !!.
        if (fragment.viewModel.getIsPhoneLoginType().get()!!) {
            fragment.binding?.let { binding ->
                binding.layout2?.visibility = View.GONE
                binding.layout3?.visibility = View.VISIBLE
                binding.textView2?.text = fragment.getString(R.string.password_login)
                binding.textView2?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_login_password, 0, 0)
                binding.picCodeButton?.startCountdown()
            }
        } else {
            fragment.binding?.let { binding ->
                binding.layout2?.visibility = View.VISIBLE
                binding.layout3?.visibility = View.GONE
                binding.textView2?.text = fragment.getString(R.string.phone_login)
                binding.textView2?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_login_phone, 0, 0)
                binding.picCodeButton2?.startCountdown()
            }
        }
    }
}
