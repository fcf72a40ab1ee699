/*
 * Shows an early-settlement breakdown for one loan. Route arguments are injected into the three
 * @Autowired fields and copied into the view model, which is asked to query before its
 * settlementInfo is observed. bindPlan turns an EarlySettlementEntity into label and value pairs
 * and then appends one LabelShowView row per pair to glContainer.
 */
package com.zalrivel.tago.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.utils.DimenUtils
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.EarlySettlementBinding
import com.zalrivel.tago.model.EarlySettlementEntity
import com.zalrivel.tago.utils.MoneyFormatter
import com.zalrivel.tago.view.LabelShowView
import com.zalrivel.tago.viewmodel.EarlySettlementViewModel
import kotlin.jvm.JvmField

@Route(path = "/activity/EarlySettlementActivity")
class EarlySettlementActivity : BaseGotaActivity<EarlySettlementBinding, EarlySettlementViewModel>() {

    @JvmField
    @Autowired
    var type = 0

    @JvmField
    @Autowired
    var vendor = 0

    @JvmField
    @Autowired
    var loanNo = ""

    /**
     * mutableMapOf keeps insertion order, so rows appear as principal, interest, then fees in plan
     * order. Keys are the visible labels, so a fee whose label repeats an earlier key overwrites
     * that value instead of adding a row.
     */
    private var labels: MutableMap<String, String> = mutableMapOf()

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_early_settlement
    }

    // viewModel 的绑定变量 id
    override fun getVariableId(): Int = 2

    override fun initParams() {
        super.initParams()
        // Fills type, vendor and loanNo from the route extras; any extra that is absent leaves the
        // declared default in place.
        ARouter.getInstance().inject(this)
    }

    override fun initData() {
        super.initData()
        viewModel.loanNo = loanNo
        viewModel.businessType = type
        // The vendor route argument is what the view model receives as installmentNum.
        viewModel.installmentNum = vendor
        viewModel.queryEarlySettlement()
        viewModel.settlementInfo.observe(this, EarlySettlementObserver(this))
    }

    fun bindPlan(plan: EarlySettlementEntity) {
        labels["还款本金(元)"] = MoneyFormatter.formatTwoDecimals(plan.principalAmount)
        // Principal always gets a row, while interest is shown only when positive; zero or
        // negative interest is left out.
        if (plan.interestAmount > 0) {
            labels["利息(元)"] = MoneyFormatter.formatTwoDecimals(plan.interestAmount)
        }
        // A null feePlans list adds no fee rows, and fees of zero or less are skipped.
        plan.feePlans?.forEach {
            if (it.amount > 0) {
                labels["${it.displayName}(元)"] = MoneyFormatter.formatTwoDecimals(it.amount)
            }
        }
        addLabelViews()
    }

    private fun addLabelViews() {
        labels.forEach { (lable, value) ->
            val labelShowView = LabelShowView(this)
            // Each row fills the container's width at a fixed 50dp height.
            labelShowView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DimenUtils.dp2px(this, 50)
            )
            labelShowView.setLableText(lable)
            labelShowView.setBackgroundColor(resources.getColor(R.color.color1))
            labelShowView.setValueText(value)
            labelShowView.setTextSize(15)
            // These two setters receive the color resource id, whereas setBackgroundColor above
            // receives a color already resolved through resources.
            labelShowView.setLableTextColor(R.color.color7)
            labelShowView.setValueTextColor(R.color.color7)
            labelShowView.setArrowVisible(View.GONE)
            binding.glContainer.addView(labelShowView)
        }
    }
}
