/*
 * Reacts to whether the balance is enough for a repayment by driving one phone-code dialog kept on
 * the activity. The dialog is built once, on the first change. Its confirm submits the code to the
 * view model and its resend goes to RepaymentRefreshCallback. Later changes reuse the same dialog.
 */
package com.zalrivel.tago.activity

import androidx.lifecycle.Observer
import com.zalrivel.tago.dialog.CheckPhoneCodeDialog
import com.zalrivel.tago.utils.MoneyFormatter

class RepaymentBalanceObserver(val activity: RepaymentConfirmActivity) : Observer<Boolean> {
    override fun onChanged(isEnough: Boolean?) {

        if (null == activity.selectedBankCard) {
            activity.selectedBankCard = CheckPhoneCodeDialog(activity)
            activity.selectedBankCard!!.setConfirmListener(object : CheckPhoneCodeDialog.OnConfirmListener {
                override fun onConfirm(phoneCode: String) {
                    activity.viewModel.submitMobileCode(phoneCode)
                }
            })
            activity.selectedBankCard!!.setResendListener(RepaymentRefreshCallback(this))
        }
        // isEnough must not be null; the !! throws on null.
        if (isEnough!!) {
            val selectedCard = activity.viewModel.selectedCard
            if (selectedCard != null) {
                var cardId = selectedCard.cardNo

                // Only numbers longer than four characters are cut to their last four, e.g.
                // 6222001234567890 becomes 7890; shorter ones are shown whole.
                if (cardId != null && !cardId.isEmpty() && cardId.length > 4) {
                    cardId = cardId.substring(cardId.length - 4)
                }

                activity.selectedBankCard!!.setContent(
                        "您正在使用" + selectedCard.bankName + "储蓄卡" + "(" + cardId + ")支付" + MoneyFormatter.formatSimple(activity.amount) + "元")
            }
            activity.selectedBankCard!!.applySize()
        } else {
            // This branch skips setContent and applySize and only calls updateButtonState(1).
            activity.selectedBankCard!!.updateButtonState(1)
        }
    }

}
