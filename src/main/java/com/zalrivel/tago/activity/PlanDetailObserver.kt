package com.zalrivel.tago.activity

import androidx.lifecycle.Observer
import com.zalrivel.tago.model.PreviewEntity
import com.zalrivel.tago.utils.MoneyFormatter

/**
 * Shows the last plan entry of the first detail. A null or empty detail or plan list leaves the
 * views unchanged.
 */
class PlanDetailObserver(private val activity: LoanSignActivity) : Observer<PreviewEntity> {

  override fun onChanged(t: PreviewEntity?) {
    t?.detail?.firstOrNull()?.planList?.lastOrNull()?.apply {
      with(activity.binding) {
        tvPerMonthValue.text = MoneyFormatter.formatYuanTwoDecimals(origTotal)
        tvServiceFee.text = "（含服务费${MoneyFormatter.formatTwoDecimals(origInst)}元）"
      }
    }
  }
}
