/*
 * Binds LoanRecord rows in one of two modes fixed by the constructor's viewType, so every row of
 * one adapter takes the same branch. Mode 1 shows the outstanding amount or a paid-off badge, the
 * term count, the drawn amount and the record time. Any other value moves the time into
 * tv_waiting_pay, hides imageView6, and shows the loan phase text and color in tv_date.
 */
package com.zalrivel.tago.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivel.lib.util.DensityUtils
import com.zalrivel.tago.R
import com.zalrivel.tago.enums.LoanPhase
import com.zalrivel.tago.model.LoanRecord
import com.zalrivel.tago.utils.MoneyFormatter

class LoanLaidOutAdapter(private val viewType: Int) :
        BaseQuickAdapter<LoanRecord, BaseViewHolder>(R.layout.item_loan_laid_out) {
    override fun convert(helper: BaseViewHolder?, item: LoanRecord?) {
        if (helper == null || item == null) return
        if (viewType == 1) {
            // Only an exact 0.0 remaining amount counts as paid off (已还清), shown as a gray pill
            // with 10dp by 3dp padding.
            if (item.resAmount == 0.0) {
                helper.setText(R.id.tv_waiting_pay, "已还清")
                helper.setTextColor(R.id.tv_waiting_pay, mContext.resources.getColor(R.color.color1))
                helper.setBackgroundRes(R.id.tv_waiting_pay, R.drawable.button_bg_custome_dark_gray_25)
                helper.getView<TextView>(R.id.tv_waiting_pay).setPadding(
                        DensityUtils.dp2px(mContext, 10f).toInt(),
                        DensityUtils.dp2px(mContext, 3f).toInt(),
                        DensityUtils.dp2px(mContext, 10f).toInt(),
                        DensityUtils.dp2px(mContext, 3f).toInt()
                )
            } else {
                // 待还…元 reads as the amount still to repay. This style replaces the pill with a
                // plain background color and resets padding to 0, since a recycled view may still
                // carry the paid-off padding.
                helper.setText(R.id.tv_waiting_pay, "待还${MoneyFormatter.formatTwoDecimals(item.resAmount)}元")
                helper.setTextColor(R.id.tv_waiting_pay, mContext.resources.getColor(R.color.color20))
                helper.setBackgroundColor(R.id.tv_waiting_pay, mContext.resources.getColor(R.color.color1))
                helper.getView<TextView>(R.id.tv_waiting_pay).setPadding(
                        DensityUtils.dp2px(mContext, 0f).toInt(),
                        DensityUtils.dp2px(mContext, 0f).toInt(),
                        DensityUtils.dp2px(mContext, 0f).toInt(),
                        DensityUtils.dp2px(mContext, 0f).toInt()
                )
            }
            // 全N期 shows the total number of terms, for example 全12期 for a 12-term loan.
            helper.setText(R.id.tv_fq, "全${item.term}期")
            helper.setText(R.id.tv_amount, MoneyFormatter.formatYuanTwoDecimals(item.drawnAmount))
            helper.setText(R.id.tv_date, item.time)
        } else {
            helper.setText(R.id.tv_waiting_pay, item.time)
            helper.setText(R.id.tv_fq, "全${item.term}期")
            helper.setText(R.id.tv_amount, MoneyFormatter.formatYuanTwoDecimals(item.drawnAmount))
            helper.setGone(R.id.imageView6, false)

            // A status that LoanPhase.fromType does not map sets neither text nor color on
            // tv_date in this bind.
            LoanPhase.fromType(item.status)?.let {
                helper.setText(R.id.tv_date, it.des)
                helper.setTextColor(R.id.tv_date, mContext.resources.getColor(it.colorId))
            }
        }
    }
}
