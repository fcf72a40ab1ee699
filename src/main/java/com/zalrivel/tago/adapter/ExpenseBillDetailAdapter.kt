/*
 * Binds each RepaymentPlan of a bill to one row: a period number with the 期 suffix, the due date,
 * an amount, and an action button whose look depends on the plan's status. Paid-off, Refund and
 * StandOff plans use color20 text and a gray outlined button that cannot be clicked. NotAllPay and
 * Overdue plans use color5 text and a filled, clickable 立即还款 (repay now) button, and they may show
 * the overdue label. Clicks on the button and on the amount go as child clicks to the adapter's
 * listener, so the hosting screen decides what happens.
 */
package com.zalrivel.tago.adapter

import android.widget.Button
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivel.tago.R
import com.zalrivel.tago.enums.LoanState
import com.zalrivel.tago.enums.RepaymentStatus
import com.zalrivel.tago.model.RepaymentPlan
import com.zalrivel.tago.utils.MoneyFormatter

class ExpenseBillDetailAdapter : BaseQuickAdapter<RepaymentPlan, BaseViewHolder>(R.layout.item_expense_bill_detail) {

    override fun convert(helper: BaseViewHolder?, item: RepaymentPlan?) {
        if (helper == null || item == null) return
        // Both the button and the amount are registered for child clicks before the status branch.
        // The isClickable assignments inside the when run after this, so they decide whether the
        // button responds.
        helper.addOnClickListener(R.id.btn_action)
        // The overdue label is hidden by default. Only the NotAllPay and Overdue branches can show
        // it again, and only when overdue equals LoanState.OVERDUE.type.
        helper.setGone(R.id.tv_overdue_lab, false)
        helper.addOnClickListener(R.id.tv_amount)
        helper.setText(R.id.tv_period_numb, "${item.repayTerm}期")
        helper.setText(R.id.tv_date, item.dueTime)

        // A fully paid plan shows its original total (totalOrigAmount). Every other status shows
        // the remaining amount (totalResAmount).
        if (item.status != RepaymentStatus.AllPay.type) {
            helper.setText(R.id.tv_amount,MoneyFormatter.formatYuanTwoDecimals(item.totalResAmount))
        } else {
            helper.setText(R.id.tv_amount, MoneyFormatter.formatYuanTwoDecimals(item.totalOrigAmount))
        }
        // A status outside these five cases keeps whatever colors, button text, background and
        // clickability the recycled row had last.
        when (item.status) {
            RepaymentStatus.AllPay.type -> {
                helper.setGone(R.id.tv_overdue_lab, false)
                helper.setTextColor(R.id.tv_period_numb, mContext.resources.getColor(R.color.color20))
                helper.setTextColor(R.id.tv_amount, mContext.resources.getColor(R.color.color20))
                helper.setTextColor(R.id.tv_date, mContext.resources.getColor(R.color.color20))
                helper.setBackgroundRes(R.id.btn_action, R.drawable.bg_btn_with_gray_line_25)
                helper.setTextColor(R.id.btn_action, mContext.resources.getColor(R.color.color20))
                // 已还清 means paid off; the button stays visible but inert.
                helper.setText(R.id.btn_action, "已还清")
                helper.getView<Button>(R.id.btn_action).isClickable = false

            }
            RepaymentStatus.NotAllPay.type -> {
                // The overdue tag follows the item's overdue flag, not the status, so a NotAllPay
                // plan can still carry it.
                if (item.overdue == LoanState.OVERDUE.type) {
                    helper.setGone(R.id.tv_overdue_lab, true)
                } else {
                    helper.setGone(R.id.tv_overdue_lab, false)
                }
                helper.setTextColor(R.id.tv_period_numb, mContext.resources.getColor(R.color.color5))
                helper.setTextColor(R.id.tv_amount, mContext.resources.getColor(R.color.color5))
                helper.setTextColor(R.id.tv_date, mContext.resources.getColor(R.color.color5))
                helper.setBackgroundRes(R.id.btn_action, R.drawable.button_bg_custome_25)
                helper.setTextColor(R.id.btn_action, mContext.resources.getColor(R.color.color1))
                helper.setText(R.id.btn_action, "立即还款")
                helper.getView<Button>(R.id.btn_action).isClickable = true
                // This sets the same remaining amount that the check above the when already chose
                // for a status other than AllPay.
                helper.setText(R.id.tv_amount, MoneyFormatter.formatYuanTwoDecimals(item.totalResAmount))
            }
            RepaymentStatus.Overdue.type -> {
                if (item.overdue == LoanState.OVERDUE.type) {
                    helper.setGone(R.id.tv_overdue_lab, true)
                } else {
                    helper.setGone(R.id.tv_overdue_lab, false)
                }
                helper.setTextColor(R.id.tv_period_numb, mContext.resources.getColor(R.color.color5))
                helper.setTextColor(R.id.tv_amount, mContext.resources.getColor(R.color.color5))
                helper.setTextColor(R.id.tv_date, mContext.resources.getColor(R.color.color5))
                helper.setBackgroundRes(R.id.btn_action, R.drawable.button_bg_custome_25)
                helper.setTextColor(R.id.btn_action, mContext.resources.getColor(R.color.color1))
                helper.setText(R.id.btn_action, "立即还款")
                helper.getView<Button>(R.id.btn_action).isClickable = true
                helper.setText(R.id.tv_amount, MoneyFormatter.formatYuanTwoDecimals(item.totalResAmount))
            }

            // Refund and StandOff share one look: gray text and a non-clickable 暂不可还 (cannot repay
            // yet) button.
            RepaymentStatus.Refund.type -> {
                helper.setGone(R.id.tv_overdue_lab, false)
                helper.setTextColor(R.id.tv_period_numb, mContext.resources.getColor(R.color.color20))
                helper.setTextColor(R.id.tv_amount, mContext.resources.getColor(R.color.color20))
                helper.setTextColor(R.id.tv_date, mContext.resources.getColor(R.color.color20))
                helper.setBackgroundRes(R.id.btn_action, R.drawable.bg_btn_with_gray_line_25)
                helper.setTextColor(R.id.btn_action, mContext.resources.getColor(R.color.color20))
                helper.setText(R.id.btn_action, "暂不可还")
                helper.getView<Button>(R.id.btn_action).isClickable = false
            }

            RepaymentStatus.StandOff.type -> {
                helper.setGone(R.id.tv_overdue_lab, false)
                helper.setTextColor(R.id.tv_period_numb, mContext.resources.getColor(R.color.color20))
                helper.setTextColor(R.id.tv_amount, mContext.resources.getColor(R.color.color20))
                helper.setTextColor(R.id.tv_date, mContext.resources.getColor(R.color.color20))
                helper.setBackgroundRes(R.id.btn_action, R.drawable.bg_btn_with_gray_line_25)
                helper.setTextColor(R.id.btn_action, mContext.resources.getColor(R.color.color20))
                helper.setText(R.id.btn_action, "暂不可还")
                helper.getView<Button>(R.id.btn_action).isClickable = false
            }
        }
    }
}
