/*
 * Reacts to each bill load result by first stopping pull-to-refresh, then updating the screen only
 * for a true result with a loaded bill. The list, footer button and header all read the same bill
 * from the view model, and each amount is shown with two decimals.
 */
package com.zalrivel.tago.activity

import android.widget.Button
import androidx.core.h.a
import androidx.lifecycle.Observer
import com.zalrivel.tago.R
import com.zalrivel.tago.enums.LoanType
import com.zalrivel.tago.utils.MoneyFormatter

/**
 * Fills the bill screen from viewModel.bill: the plan list, the state of the footer button
 * and the header amounts.
 */
class ExpenseBillObserver(private val activity: ExpenseBillDetailActivity) : Observer<Boolean> {

    override fun onChanged(it: Boolean?) {
        // Runs before the check, so the refresh indicator also stops on false or null results.
        activity.binding.refreshLayout.finishRefresh()
        if (it == true && activity.viewModel.bill.value != null) {
            val data = activity.viewModel.bill.value!!
            // An empty plan list leaves the adapter's previous rows in place instead of clearing
            // them.
            if (data.planList.isNotEmpty()) {
                activity.adapter.setNewData(activity.viewModel.bill.value!!.planList)
            }

            // Once the current period is repaid, the footer button is made unclickable and greyed
            // out; nothing here turns it back on, so a later unpaid result leaves it disabled.
            if (activity.viewModel.bill.value!!.currentRepayed && activity.adapter.getFooterLayout() != null) {
                if (activity.adapter.getFooterLayout().getChildCount() > 0) {
                    // action button inside the first footer child
                    val btn = activity.adapter.getFooterLayout().a(0).findViewById<Button>(R.id.btn_action)
                    btn.isClickable = false
                    btn.setTextColor(btn.resources.getColor(R.color.color20))
                    btn.background = btn.resources.getDrawable(R.drawable.bg_btn_with_gray_line_25)
                }
            }
            activity.headerBinding.tvPreMonth.text =
                MoneyFormatter.formatTwoDecimals(activity.viewModel.bill.value!!.everyMonthAmount)
            activity.headerBinding.tvLoanAmount.text =
                MoneyFormatter.formatTwoDecimals(activity.viewModel.bill.value!!.totalAmount)

            activity.headerBinding.tvUnpayAmount.text =
                    MoneyFormatter.formatTwoDecimals(activity.viewModel.bill.value!!.resTotalAmount)
            // Only the INSTALMENT type gets the instalment label; every other type, CASH included,
            // gets the loan label.
            activity.headerBinding.tvLab.text =
                if (activity.type == LoanType.INSTALMENT.type) "分期金额（元）" else "借款金额（元）"
        }
    }
}
