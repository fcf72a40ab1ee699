/*
 * Each invoke builds a new choice dialog on the current top activity. It shows the deposit message
 * with two buttons, and each button's listener is given this factory.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.tago.Gota
import com.zalrivel.tago.R
import com.zalrivel.tago.dialog.ChooseDialog

internal class DepositDialogFactory(@JvmField val host: WebViewModel) : Function0<ChooseDialog> {
    override operator fun invoke(): ChooseDialog {
        // The non-null assertion throws if no top activity is recorded.
        val theTopActivity = Gota.instance.topActivity!!
        val bindBuilder = ChooseDialog.Builder(theTopActivity)
        bindBuilder.setContentRes(R.string.dialog_depository_cotent)
        bindBuilder.setCancel("马上去转账", OuterRefreshListener(this))
        bindBuilder.setAction("去绑定新卡", WebViewReloadListener(this))
        return bindBuilder.build()
    }
}
