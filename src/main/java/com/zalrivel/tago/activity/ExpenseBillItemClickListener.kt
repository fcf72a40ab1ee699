/*
 * Handles taps inside repayment-plan rows of an expense bill. A tap on the action button opens a
 * RepaymentResultDialog whose callback goes either to the result page or to the confirm page with
 * the plan's amount and term. A tap on the amount opens the same dialog only for viewing. Each
 * plan is read again from the view model by row position, so the position must index both the
 * adapter data and the view model's plans.
 */
package com.zalrivel.tago.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.tago.R
import com.zalrivel.tago.dialog.RepaymentResultDialog
import com.zalrivel.tago.model.RepaymentPlan

class ExpenseBillItemClickListener(private val activity: ExpenseBillDetailActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        if (view.id == R.id.btn_action) {
            // The dialog opens only when repayOverdue is false; otherwise a toast is shown
            // instead.
            if (!(activity.adapter.getData()[position] as RepaymentPlan).repayOverdue) {

                val dialog = RepaymentResultDialog(activity)
                dialog.showPlan(activity.viewModel.getRepaymentPlan(position), activity.type, {
                    // Status 1 routes to the result page with resultCode 2 and leaves the dialog
                    // open. Other statuses pass the callback's Int on as type and dismiss the
                    // dialog.
                    if (activity.viewModel.getRepaymentPlan(position).status == 1) {
                        ARouter.getInstance().build("/activity/RepaymentResultActivity").greenChannel()
                                .withInt("resultCode", 2).navigation()
                    } else {
                        ARouter.getInstance().build("/activity/RepaymentConfirmActivity").greenChannel()
                                .withString("loanNo", activity.loanNo).withInt("vendor", activity.vendor)
                                .withInt("type", it)
                                .withDouble("amount", activity.viewModel.getRepaymentPlan(position).totalResAmount)
                                .withInt("term", activity.viewModel.getRepaymentPlan(position).repayTerm)
                                .withBoolean("isFromDetail", true).navigation()
                        dialog.dismiss()
                    }
                })
                dialog.applySize()


            } else {
                ToastUtils.show("请先还清逾期账单")
            }
        } else if (view.id == R.id.tv_amount) {
            val dialog = RepaymentResultDialog(activity)
            // A null callback gives the dialog no action to run.
            dialog.showPlan(activity.viewModel.getRepaymentPlan(position), activity.type, null)
            dialog.applySize()
        }
    }
}
