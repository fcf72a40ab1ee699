/*
 * Dialog confirm listener that passes the entered phone code to the view model's payByMobileCode
 * through the observer's activity.
 */
package com.zalrivel.tago.activity

import com.zalrivel.tago.dialog.CheckPhoneCodeDialog

internal class PhoneCodeCallback(private val phoneCodeObserver: PhoneCodeObserver) : CheckPhoneCodeDialog.OnConfirmListener {
    override fun onConfirm(phoneCode: String) {
        phoneCodeObserver.activity.viewModel.payByMobileCode(phoneCode)
    }
}
