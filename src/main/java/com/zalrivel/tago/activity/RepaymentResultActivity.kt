/*
 * Shows the outcome of a repayment. The injected resultCode picks the success, failure or
 * in-progress state and sets the status text, icon, message and button labels to match. A
 * resultCode that matches none of the three leaves the layout's own texts in place. A back press
 * goes through jump2billList, which opens the bill detail route or the bill list route depending
 * on isFromDetail. It then posts an EmptyRecord event and clears the view model's loading state.
 */
package com.zalrivel.tago.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.bus.EventBus
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.RepaymentResultBinding
import com.zalrivel.tago.enums.ResultStatus
import com.zalrivel.tago.model.EmptyRecord
import com.zalrivel.tago.model.RepayCard
import com.zalrivel.tago.utils.MoneyFormatter
import com.zalrivel.tago.viewmodel.RepaymentResultViewModel
import kotlin.jvm.JvmField

/**
 * ClassName:      RepaymentResultActivity.kt
 * Description:    还款结果页
 */
@Route(path = "/activity/RepaymentResultActivity")
class RepaymentResultActivity : BaseGotaActivity<RepaymentResultBinding, RepaymentResultViewModel>() {

    // 还款卡信息
    @Autowired
    @JvmField
    var bankInfo: RepayCard? = null
    // 还款状态
    @Autowired
    @JvmField
    var resultCode = 0
    // 还款金额
    @Autowired
    @JvmField
    var amount = 0.0
    // 是否从账单详情页面过来的
    @Autowired
    @JvmField
    var isFromDetail = false

    /**
     * 依赖注入
     */
    override fun initParams() {
        super.initParams()
        // Must run before initData reads resultCode, bankInfo, amount and isFromDetail; otherwise
        // they stay at null, 0, 0.0 and false.
        ARouter.getInstance().inject(this)
    }

    /**
     * 返回跳转账单列表
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // super runs first, so this activity is already finishing when the list route is opened.
        jump2billList()
    }

    /**
     * 跳到账单列表
     */
    fun jump2billList() {
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target in the task and
        // removes every activity above it.
        ARouter.getInstance().build(if (isFromDetail) "/activity/ExpenseBillDetailActivity" else "/activity/BorrowingBillctivity")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
        // The EmptyRecord event is posted after navigation starts, to whatever subscribes to it on
        // the bus.
        EventBus.getDefault().post(EmptyRecord())
        viewModel.setLoadingState(false)
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()
        // The view model's selectedPosition receives the raw resultCode.
        viewModel.selectedPosition = resultCode
        binding.button.setBtnleftListener(RepaymentBackListener(this))

        when (resultCode) {
            ResultStatus.Success.type -> {
                binding.tvState.text = "还款成功"
                binding.tvState.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_repayment_success, 0, 0)
                if (bankInfo != null) {
                    // Shows the bank name and the last four characters of cardNo, for example
                    // "12345678" gives "5678". When bankInfo is null, tvCompany keeps its layout
                    // text.
                    binding.tvCompany.text = "您已通过${bankInfo!!.bankName}储蓄卡(${bankInfo!!.cardNo.substring(bankInfo!!.cardNo.length - 4)})" +
                            "\n成功还款${MoneyFormatter.formatTwoDecimals(amount)}元"
                }
                binding.btnPrimary.text = "去首页逛逛"
                // Only success shows the second button; the failure and in-progress states hide it
                // with GONE.
                binding.btnSecondary.visibility = View.VISIBLE
                binding.btnSecondary.text = "返回待还款列表"
            }
            ResultStatus.Fail.type -> {
                binding.tvState.text = "还款失败，请重试"
                binding.tvState.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_repayment_fail, 0, 0)
                binding.tvCompany.text = "您的银行卡余额不足，\n还款失败请重试"
                binding.btnPrimary.text = "返回待还款列表"
                binding.btnSecondary.visibility = View.GONE
            }
            ResultStatus.InProcess.type -> {
                binding.tvState.text = "还款处理中"
                binding.tvState.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_repayment_processing, 0, 0)
                binding.tvCompany.text = "您的还款已提交，系统正在处理中，请稍后查看\n还款记录，如有疑问请致电客服"
                binding.btnPrimary.text = "返回待还款列表"
                binding.btnSecondary.visibility = View.GONE
            }
        }
    }

    /**
     * 绑定布局文件
     * @return 布局id
     */
    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_repayment_result
    }

    override fun getVariableId(): Int {
        return 2
    }
}
