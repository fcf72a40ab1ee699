/*
 * Refreshes the cashier screen's instalment limit whenever credit user info changes. It reads the
 * global credit info and the view model's order rather than the emitted value, and does nothing
 * unless both are present.
 */
package com.zalrivel.tago.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Observer
import com.zalrivel.tago.Gota
import com.zalrivel.tago.R
import com.zalrivel.tago.enums.PayMethod
import com.zalrivel.tago.model.CreditUserInfo
import com.zalrivel.tago.utils.DecimalMath
import com.zalrivel.tago.utils.MoneyFormatter
import com.zalrivel.tago.utils.UIUtils

internal class CashierLoanObserver(var cashierActivity: CashierConsoleActivity) : Observer<CreditUserInfo> {
    override fun onChanged(t: CreditUserInfo?) {
        if (Gota.instance.creditUserInfo != null &&
            cashierActivity.viewModel.order != null
        ) {
            // By default the limit is the smaller of the user's available credit (0.0 if missing)
            // and the order amount; e.g. available 5000.0 and amount 1200.0 give 1200.0.
            var userAvailable = Gota.instance.creditUserInfo?.instCreditInfo?.available ?: 0.0
            var totalAvailable =
                Math.min(userAvailable, cashierActivity.viewModel.order!!.amount)
            // 若是组合支付或分期付，需要调整需要填写的现金和可分期金额
            if (cashierActivity.viewModel.order?.alreadyPayType == PayMethod.COMBINATIONS.type ||
                cashierActivity.viewModel.order?.alreadyPayType == PayMethod.INSTALLMENT.type
            ) {
                // 可以使用的额度
                totalAvailable = cashierActivity.viewModel.order!!.alreadyInstallAmount
                // 需要现金支付的金额为消费金额减去已分期金额
                val needPayCashAmount = DecimalMath.subtract2(
                    cashierActivity.viewModel.order!!.amount,
                    cashierActivity.viewModel.order!!.alreadyInstallAmount
                )
                // E.g. an amount of 1200.0 with 800.0 already in instalments gives a cash amount
                // of 400.0, while the limit becomes 800.0 whatever credit is available.
                cashierActivity.viewModel.cashAmount = needPayCashAmount
                var spannable = cashierActivity.viewModel.instalmentSpanned
                var spannableText = SpannableStringBuilder()
                spannableText.append("还需现金")
                var style = ForegroundColorSpan(cashierActivity.resources.getColor(R.color.color5))
                // startIndex marks where the amount begins, so only the amount gets the colour and
                // the "还需现金" prefix does not.
                var startIndex = spannableText.length
                spannableText.append(MoneyFormatter.formatYuanTwoDecimals(needPayCashAmount))
                //设置指定位置文字的颜色
                spannableText.setSpan(style, startIndex, spannableText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.set(SpannedString(spannableText))
                cashierActivity.viewModel.instalmentText.set("还需现金" + MoneyFormatter.formatYuan(needPayCashAmount))
            }
            // The same value goes to the view model, the coloured limit label and the editable
            // field, so all three match.
            cashierActivity.viewModel.setLoanLimit(totalAvailable)

            cashierActivity.binding.tvLoanLimit.text = UIUtils.colorSpannable(
                    "分期额度￥" + MoneyFormatter.formatTwoDecimals(totalAvailable),
                    MoneyFormatter.formatTwoDecimals(totalAvailable),
                    cashierActivity.resources.getColor(R.color.color5)
            )
            // toString gives the raw Double form, such as 1200.0, not the two-decimal format used
            // in the label.
            cashierActivity.binding.etLimit.setText(totalAvailable.toString())

        }
    }
}
