/*
 * Shows a repayment plan as a two-column grid of labels and values in a dialog with one action
 * button. showPlan fills the insertion-ordered details map from the plan. It uses original amounts
 * when the plan status equals AllPay and remaining amounts otherwise, and its labels differ for
 * cash loans and other loan types. renderRows then turns each map entry into a row and sets up the
 * button. The binding is assigned only in createContentView, so showPlan must run after the base
 * dialog has built its content view, or the lateinit access throws.
 */
package com.zalrivel.tago.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.gridlayout.widget.GridLayout

import com.zalrivel.lib.utils.DimenUtils
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.AbstractGridTitleBinding
import com.zalrivel.tago.enums.LoanType
import com.zalrivel.tago.enums.RepaymentStatus
import com.zalrivel.tago.model.RepaymentPlan
import com.zalrivel.tago.utils.formatTwoDecimals

class RepaymentResultDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: AbstractGridTitleBinding
    /**
     * mutableMapOf keeps insertion order, so rows appear in the order keys are first added;
     * assigning an existing key replaces its value but keeps its position.
     */
    private val details = mutableMapOf<String, String>()

    fun showPlan(
        plan: RepaymentPlan,
        loanType: Int,
        listener: ((Int) -> Unit)?
    ) {
        // Fully paid plans show the original amounts, others the remaining ones
        val pay = plan.status == RepaymentStatus.AllPay.type
        if (!pay) {
            details["待还金额:"] = plan.totalResAmount.formatTwoDecimals() + "元"
        } else {
            if (loanType == LoanType.CASH.type) {
                details["借款金额:"] = plan.totalOrigAmount.formatTwoDecimals() + "元"
            } else {
                details["分期金额:"] = plan.totalOrigAmount.formatTwoDecimals() + "元"
            }
        }
        details["本金:"] = (if (pay) plan.origPrincipal else plan.resPrincipal).formatTwoDecimals() + "元"
        if (loanType == LoanType.CASH.type) {
            details["利息:"] = (if (pay) plan.origInst else plan.resInst).formatTwoDecimals() + "元"
            // Example: an unpaid plan with odAmt 12.5 adds the 罚息 row here with odAmt; the unpaid
            // branch below writes the same key again, which replaces the value without moving the
            // row.
            if (plan.odAmt > 0) {
                details["罚息:"] = (if (pay) plan.repaidPenalty else plan.odAmt).formatTwoDecimals() + "元"
            }
            // For a paid plan with odAmt 0 but repaidPenalty above 0, only this branch adds the
            // penalty row, and it still lands right after the interest row.
            if (pay) {
                if (plan.repaidPenalty > 0) {
                    details["罚息:"] = plan.repaidPenalty.formatTwoDecimals() + "元"
                }
            } else {
                if (plan.odAmt > 0) {
                    details["罚息:"] = plan.odAmt.formatTwoDecimals() + "元"
                }
            }
            // Each fee plan adds a row keyed by its displayName plus a colon, so two fees with the
            // same displayName share one row holding the later amount; a null list adds no rows.
            val fee = plan.feePlans
            if (fee != null) {
                fee.forEach { feePlan ->
                    details["${feePlan.displayName}:"] = feePlan.amount.formatTwoDecimals() + "元"
                }
            }
        } else {
            details["服务费:"] =
                (if (pay) plan.origInst else plan.resInst).formatTwoDecimals() + "元"
            if (pay) {
                if (plan.repaidPenalty > 0) {
                    details["罚息:"] = plan.repaidPenalty.formatTwoDecimals() + "元"
                }
            } else {
                if (plan.odAmt > 0) {
                    details["罚息:"] = plan.odAmt.formatTwoDecimals() + "元"
                }
            }
        }
        renderRows(loanType, listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createContentView(): View {
        // The binding is kept for renderRows, and its root is returned for the base dialog to
        // show.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_repayment_result,
            null,
            false
        )
        return binding.root
    }

    private fun renderRows(loanType: Int, listener: ((Int) -> Unit)?) {
        // Each entry adds a label view and then a value view, which GridLayout places in columns 0
        // and 1; both column specs have weight 1f, so the two columns share spare width equally.
        details.forEach {
            val head = TextView(context)
            val headParam = GridLayout.LayoutParams()
            // The label has 10dp of right margin and the value has 5dp of left margin, which
            // leaves a 15dp gap between them.
            headParam.setMargins(0, DimenUtils.dp2px(hostContext, 10), DimenUtils.dp2px(hostContext, 10), 0)
            headParam.columnSpec = GridLayout.spec(0, 1f)
            head.layoutParams = headParam
            head.text = it.key
            head.setBackgroundColor(hostContext.resources.getColor(R.color.color1))
            head.setTextColor(hostContext.resources.getColor(R.color.color7))
            head.textSize = 15f
            head.gravity = Gravity.RIGHT
            head.typeface = Typeface.DEFAULT_BOLD
            binding.gridLayout.addView(head)

            val value = TextView(context)
            val valueParam = GridLayout.LayoutParams()
            valueParam.setMargins(DimenUtils.dp2px(hostContext, 5), DimenUtils.dp2px(hostContext, 10), 0, 0)
            valueParam.columnSpec = GridLayout.spec(1, 1f)
            value.layoutParams = valueParam
            value.text = it.value
            value.setBackgroundColor(hostContext.resources.getColor(R.color.color1))
            // Only the penalty value uses color12; the match is on exact key text, so a fee plan
            // whose displayName produces the same key is coloured the same way.
            if (it.key == "罚息:") {
                value.setTextColor(hostContext.resources.getColor(R.color.color12))
            } else {
                value.setTextColor(hostContext.resources.getColor(R.color.color7))
            }
            value.textSize = 15f
            value.gravity = Gravity.LEFT
            binding.gridLayout.addView(value)
        }
        // Without a listener the button only closes the dialog, so it gets acknowledgement text;
        // with a listener, the text invites immediate repayment.
        if (listener == null) {
            binding.titleText.text = "我知道了"
        } else {
            binding.titleText.text = "立即还款"
        }
        // The dialog is dismissed before the listener runs, so whatever the listener opens appears
        // after this dialog is gone.
        binding.titleText.setOnClickListener {
            dismiss()
            listener?.invoke(loanType)
        }
    }
}
