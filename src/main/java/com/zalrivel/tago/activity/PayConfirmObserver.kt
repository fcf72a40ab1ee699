/*
 * Shows a "payment complete?" confirmation dialog on every emission, ignoring the value. The
 * dialog is built once and cached in activity.confirmDialog, with cancel, confirm and dismiss each
 * routed to their own callback object.
 */
package com.zalrivel.tago.activity

import androidx.lifecycle.Observer
import com.zalrivel.tago.dialog.ChooseDialog

internal class PayConfirmObserver(@JvmField val activity: CashierConsoleActivity) : Observer<Boolean?> {
    override fun onChanged(finish: Boolean?) {
        if (activity.confirmDialog == null) {
            val builder = ChooseDialog.Builder(activity)
            builder.setContent("确定支付完成？")
            builder.setCancel("取消", FinishActivityCallback(this))
            builder.setAction("确定", OpenOrderDetailCallback(this))
            activity.confirmDialog = builder.build()
            // The dismiss listener is set only when the dialog is first built, so it is attached
            // once.
            activity.confirmDialog!!.setOnDismissListener(FinishOnDismissListener(this))
        }
        activity.confirmDialog!!.show()
    }
}
