package com.zalrivel.tago.activity

import androidx.lifecycle.Observer
import com.zalrivel.tago.model.PreviewEntity
import com.zalrivel.tago.utils.MoneyFormatter

/**
 * Shows the last plan entry of the first detail. A null preview, detail or plan list leaves the
 * views unchanged.
 */
class PlanDetailObserver(private val activity: LoanSignActivity) : Observer<PreviewEntity> {

  override fun onChanged(t: PreviewEntity?) {
    // first() and last() throw on an empty list, so detail and planList must have items when
    // present.
    t?.detail?.first()?.planList?.last()?.apply {
      with(activity.binding) {
        tvPerMonthValue.text = MoneyFormatter.formatYuanTwoDecimals(origTotal)
        tvServiceFee.text = "（含服务费${MoneyFormatter.formatTwoDecimals(origInst)}元）"
      }
    }
  }
}
