/*
 * Binds RepaymentPlan rows for a bill list whose meaning is fixed per adapter by two constructor
 * values. isRepay chooses which fields feed the date and amount lines. It also chooses whether the
 * state comes from billStatus (LoanState) or from status (RepaymentStatus), and each state
 * restyles the action button, date colour, overdue tag and bank-card link. After the state
 * branches, loanType decides whether the bank-card link and a vendor icon appear. Taps on the
 * button or the link reach the host through the adapter's child-click listener.
 */
package com.zalrivel.tago.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivel.tago.R
import com.zalrivel.tago.enums.InvestorType
import com.zalrivel.tago.enums.LoanState
import com.zalrivel.tago.enums.LoanType
import com.zalrivel.tago.enums.RepaymentStatus
import com.zalrivel.tago.model.RepaymentPlan
import com.zalrivel.tago.utils.MoneyFormatter

/**
 * 支出账单adapter
 */
class ExpenseBillAdapter : BaseQuickAdapter<RepaymentPlan, BaseViewHolder> {

    /**
     * Kotlin runs the property initializers below after super() and before this body, so the
     * values passed in replace the defaults.
     */
    constructor(loanType: Int, isRepay: Boolean) : super(R.layout.item_expense_bill) {
        this.loanType = loanType
        this.isRepay = isRepay
    }

    private var loanType = LoanType.INSTALMENT.type  // 贷款类型
    private var isRepay = false  // 是已还,用于区分 已还 和 应还

    override fun convert(helper: BaseViewHolder?, item: RepaymentPlan?) {
        if (helper == null || item == null) {
            return
        }
        // Holders are recycled, so the bank-card link and the logo icon are reset on every bind
        // before the row's state decides them again.
        helper.getView<TextView>(R.id.tv_set_bank_card).visibility = View.GONE
        helper.getView<TextView>(R.id.tv_logo).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        helper.setText(R.id.tv_logo, item.name)
        // Repaid rows use repayTime and debtAmount, while rows still due use dueTime and
        // totalResAmount.
        helper.setText(R.id.tv_repayment_date, "还款日：" + if (isRepay) item.repayTime else item.dueTime)
        val amount = MoneyFormatter.formatYuanTwoDecimals(if (isRepay) item.debtAmount else item.totalResAmount)
        var text = SpannableStringBuilder()
        text.append("待还金额：")
        var size: RelativeSizeSpan = RelativeSizeSpan(1.2f)
        // Both spans start where the prefix ends, so only the amount is enlarged 1.2 times and
        // coloured. With the five-character prefix and a six-character amount, they cover indices
        // 5 to 11.
        var startIndex = text.length
        var colorSpan: ForegroundColorSpan = ForegroundColorSpan(mContext.resources.getColor(R.color.color12))
        var colorStartIndex = text.length
        text.append(amount)
        text.setSpan(colorSpan, colorStartIndex, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        text.setSpan(size, startIndex, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        var result = SpannedString(text)
        helper.getView<TextView>(R.id.tv_repayment_amount).setText(result)
        helper.setText(R.id.tv_set_bank_card, "设置默认还款卡")
        if (isRepay) {
            helper.setText(R.id.tv_current_period, "期数：" + item.totalTerm)
            // Repaid rows branch on billStatus. A value matching none of NORMAL, OVERDUE or END
            // leaves the button, date colour and overdue tag as the recycled holder last had them.
            var status = item.billStatus
            // The net effect of NORMAL is an active button, the date in color20, and the overdue
            // tag and bank-card link hidden.
            if (status == LoanState.NORMAL.type) {
                helper.setBackgroundRes(R.id.btn_action, R.drawable.button_bg_custome_25)
                helper.getView<Button>(R.id.btn_action).isClickable = true
                helper.setTextColor(R.id.tv_repayment_date, mContext.resources.getColor(R.color.color20))
                helper.setVisible(R.id.tv_set_bank_card, true)
                helper.setVisible(R.id.tv_overdue_lab, false)
                helper.addOnClickListener(R.id.btn_action)
                helper.setVisible(R.id.tv_overdue_lab, false)
                helper.setVisible(R.id.tv_set_bank_card, false)
            } else if (status == LoanState.OVERDUE.type) {
                helper.setBackgroundRes(R.id.btn_action, R.drawable.button_bg_custome_25)
                helper.getView<Button>(R.id.btn_action).isClickable = true
                helper.setTextColor(R.id.tv_repayment_date, mContext.resources.getColor(R.color.color12))
                helper.setVisible(R.id.tv_set_bank_card, true)
                helper.setVisible(R.id.tv_overdue_lab, true)
                helper.addOnClickListener(R.id.btn_action)
                helper.setVisible(R.id.btn_action, true)
            } else if (status == LoanState.END.type) {
                helper.setText(R.id.tv_current_period, "期数：/")
                helper.setVisible(R.id.btn_action, false)
                helper.getView<Button>(R.id.btn_action).isClickable = false
                helper.setText(R.id.tv_repayment_date, "")
                helper.setVisible(R.id.tv_overdue_lab, false)
                helper.setVisible(R.id.tv_set_bank_card, false)
                val tv_amount = helper.getView<TextView>(R.id.tv_repayment_amount)
                // Same span layout as above, but the prefix names an instalment or a loan amount
                // according to loanType.
                text = SpannableStringBuilder()
                if (loanType == LoanType.INSTALMENT.type)
                    text.append("分期金额：")
                else
                    text.append("借款金额：")
                size = RelativeSizeSpan(1.2f)
                startIndex = text.length
                colorSpan = ForegroundColorSpan(mContext.resources.getColor(R.color.color20))
                colorStartIndex = text.length
                text.append(MoneyFormatter.formatYuanTwoDecimals(item.origAmount))
                text.setSpan(colorSpan, colorStartIndex, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                text.setSpan(size, startIndex, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                result = SpannedString(text)
                tv_amount.setText(result)
            }
        } else {
            helper.setText(R.id.tv_current_period, "当前期数：" + item.repayTerm + "/" + item.totalTerm)
            helper.setVisible(R.id.tv_repayment_date, true)
            helper.setVisible(R.id.tv_overdue_lab, false)
            helper.setTextColor(R.id.tv_repayment_date, mContext.resources.getColor(R.color.color20))
            // Rows still due branch on status. The defaults just above (date visible in color20,
            // overdue tag hidden) stand unless a branch changes them.
            val status = item.status
            // StandOff greys and disables the button and hides the date.
            if (status == RepaymentStatus.StandOff.type) {
                helper.setText(R.id.tv_current_period, "期数：/")
                helper.setBackgroundRes(R.id.btn_action, R.drawable.button_bg_custome_gray_25)
                helper.getView<Button>(R.id.btn_action).isClickable = false
                helper.setVisible(R.id.tv_repayment_date, false)
            } else if (status == RepaymentStatus.AllPay.type) {
                helper.setText(R.id.tv_current_period, "期数：/")
                helper.setText(R.id.tv_repayment_date, "")
                helper.setBackgroundRes(R.id.btn_action, R.drawable.button_bg_custome_gray_25)
                helper.getView<Button>(R.id.btn_action).isClickable = false
                val tv_amount = helper.getView<TextView>(R.id.tv_repayment_amount)
                text = SpannableStringBuilder()
                if (loanType == LoanType.INSTALMENT.type)
                    text.append("分期金额：")
                else
                    text.append("借款金额：")
                size = RelativeSizeSpan(1.2f)
                startIndex = text.length
                colorSpan = ForegroundColorSpan(mContext.resources.getColor(R.color.color20))
                colorStartIndex = text.length
                text.append(MoneyFormatter.formatYuanTwoDecimals(item.totalOrigAmount))
                text.setSpan(colorSpan, colorStartIndex, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                text.setSpan(size, startIndex, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                result = SpannedString(text)
                tv_amount.setText(result)
            } else if (status == RepaymentStatus.Overdue.type) {
                helper.setBackgroundRes(R.id.btn_action, R.drawable.button_bg_custome_25)
                helper.getView<Button>(R.id.btn_action).isClickable = true
                helper.setTextColor(R.id.tv_repayment_date, mContext.resources.getColor(R.color.color12))
                helper.setVisible(R.id.tv_set_bank_card, true)
                helper.setVisible(R.id.tv_overdue_lab, true)
                helper.addOnClickListener(R.id.btn_action)
                helper.setText(R.id.btn_action, "立即还款")
            } else if (status == RepaymentStatus.NotAllPay.type) {
                helper.setBackgroundRes(R.id.btn_action, R.drawable.button_bg_custome_25)
                helper.getView<Button>(R.id.btn_action).isClickable = true
                helper.setTextColor(R.id.tv_repayment_date, mContext.resources.getColor(R.color.color20))
                helper.setVisible(R.id.tv_set_bank_card, true)
                helper.setVisible(R.id.tv_overdue_lab, false)
                helper.setText(R.id.btn_action, "立即还款")
            }
        }

        // These calls run after every branch, so they decide the final visibility. The action
        // button stays only when isRepay is false, which overrides the setVisible calls in the
        // repaid branches.
        helper.setGone(R.id.btn_action, !isRepay)
        // The button click is registered on every row, whichever branch ran.
        helper.addOnClickListener(R.id.btn_action)
        // Instalment loans hide the bank-card link. Other loan types show it, register its click
        // and put the vendor's small drawable at the end of the logo text.
        if (loanType == LoanType.INSTALMENT.type) {
            helper.setGone(R.id.tv_set_bank_card, false)
            helper.getView<TextView>(R.id.tv_logo).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            helper.setGone(R.id.tv_set_bank_card, true)
            // For non-instalment rows vendor must be non-null, or !! throws a
            // NullPointerException.
            helper.getView<TextView>(R.id.tv_logo).setCompoundDrawablesWithIntrinsicBounds(0, 0, InvestorType.findByType(item.vendor!!).smallDrawable, 0)
            helper.addOnClickListener(R.id.tv_set_bank_card)
        }
    }


}
