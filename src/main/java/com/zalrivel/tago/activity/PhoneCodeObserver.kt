package com.zalrivel.tago.activity

import androidx.lifecycle.Observer
import com.zalrivel.tago.dialog.CheckPhoneCodeDialog

/**
 * 短信验证码弹框
 */
internal class PhoneCodeObserver(private val activity: CashierConsoleActivity) : Observer<Boolean?> {
    override fun onChanged(applySize: Boolean?) {
        // The dialog and its listeners are created on the first emission only and reused
        // afterwards. Order info must already be loaded then, or the !! throws.
        if (activity.getPhoneCodeDialog() == null) { //初始化只执行一次
            activity.setPhoneCodeDialog(CheckPhoneCodeDialog(activity))
            activity.getPhoneCodeDialog()!!.setConfirmListener(PhoneCodeCallback(this))
            activity.getPhoneCodeDialog()!!.setResendListener(CashierDialogCallback(this))
            activity.getPhoneCodeDialog()!!
                .setContent("发送至借款人手机号\n" + activity.getOrderInfo()!!.mobileMask)
        }
        // A null value throws. true applies the size; false calls updateButtonState(1).
        if (applySize!!) {
            activity.getPhoneCodeDialog()!!.applySize()
        } else {
            activity.getPhoneCodeDialog()!!.updateButtonState(1)
        }
    }
}
