/*
 * Drives the SMS verification-code dialog for the cashier console. The first emission creates it,
 * wires the confirm and resend callbacks and shows the borrower's masked mobile number. Each
 * emission then calls applySize on true or updateButtonState(1) on false.
 */
package com.zalrivel.tago.activity

import androidx.lifecycle.Observer
import com.zalrivel.tago.dialog.CheckPhoneCodeDialog

/**
 * 短信验证码弹框
 */
internal class PhoneCodeObserver(@JvmField val activity: CashierConsoleActivity) : Observer<Boolean?> {
    override fun onChanged(applySize: Boolean?) {
        if (activity.phoneCodeDialog == null) { //初始化只执行一次
            activity.phoneCodeDialog = CheckPhoneCodeDialog(activity)
            activity.phoneCodeDialog!!.setConfirmListener(PhoneCodeCallback(this))
            activity.phoneCodeDialog!!.setResendListener(CashierDialogCallback(this))
            // orderInfo must already be set when the first emission arrives, or the non-null
            // assertion throws.
            activity.phoneCodeDialog!!
                .setContent("发送至借款人手机号\n" + activity.orderInfo!!.mobileMask)
        }
        // A null emission throws here, because only true and false are handled.
        if (applySize!!) {
            activity.phoneCodeDialog!!.applySize()
        } else {
            activity.phoneCodeDialog!!.updateButtonState(1)
        }
    }
}
