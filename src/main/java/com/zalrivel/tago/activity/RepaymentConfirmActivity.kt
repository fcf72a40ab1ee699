/*
 * Shows the repayment confirmation screen. Route arguments are injected into the fields, copied
 * into the view model, and used to build a bank card list. The list has a header with the
 * formatted amount and an empty view for adding a card. initParams has to run before initData,
 * because initData reads the injected fields. After the list is built, the view model starts a
 * fetch; observers handle its loading and submit LiveData, and a separate listener handles
 * child-view clicks on list items.
 */
package com.zalrivel.tago.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.widget.recycler.decoration.LineItemDecoration
import com.zalrivel.lib.util.DensityUtils
import com.zalrivel.tago.R
import com.zalrivel.tago.adapter.BankCardAdapter
import com.zalrivel.tago.binding.SetBankCardBaseBinding
import com.zalrivel.tago.dialog.CheckPhoneCodeDialog
import com.zalrivel.tago.utils.MoneyFormatter
import com.zalrivel.tago.viewmodel.SetBankCardViewModel
import kotlin.jvm.JvmField

/**
 * ClassName:      RepaymentConfirmActivity.kt
 * Description:    还款确认页
 */
@Route(path = "/activity/RepaymentConfirmActivity")
class RepaymentConfirmActivity : BaseGotaActivity<SetBankCardBaseBinding, SetBankCardViewModel>() {

    // 还款金额
    @JvmField
    @Autowired
    var amount = 0.0
    // 供应方
    @JvmField
    @Autowired
    var vendor = 0
    // 还款期限
    @JvmField
    @Autowired
    var term = 0
    // 业务类型
    @JvmField
    @Autowired
    var type = 0
    // 是否从账单详情页面跳转
    @JvmField
    @Autowired
    var isFromDetail = false
    // 借款编号
    @JvmField
    @Autowired
    var loanNo: String? = ""
    // 列表适配器
    lateinit var adapter: BankCardAdapter
    // 弹窗引用
    var selectedBankCard: CheckPhoneCodeDialog? = null

    /**
     * 依赖注入
     */
    override fun initParams() {
        super.initParams()
        // Fills the @Autowired fields from the route extras. Without this call they keep their
        // defaults, such as 0.0, 0, false and an empty loanNo.
        ARouter.getInstance().inject(this)
    }

    /**
     * 初始数据
     */
    override fun initData() {
        super.initData()
        // 给ViewModel对应字段赋值
        viewModel.amount = amount
        viewModel.setVendor(vendor)
        // A null loanNo is passed on as an empty string, so the setter always gets a non-null
        // value.
        viewModel.setTransactionId(loanNo ?: "")
        viewModel.businessType = type
        viewModel.setTerm(term)
        // The flag telling whether the page was opened from the bill detail screen is passed on as
        // the withhold setting.
        viewModel.setWithholdEnabled(isFromDetail)

        // 设置还款金额、列表数据
        adapter = BankCardAdapter(2)
        // 垂直线性布局
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // 设置分割线
        val decoration = LineItemDecoration(
            0,
            DensityUtils.dp2px(this, 20F).toInt(),
            resources.getColor(R.color.bg1),
            1
        )
        // The divider width is 20dp converted to pixels for this screen's density, drawn in the
        // bg1 colour.
        binding.recyclerView.addItemDecoration(decoration)

        // 设置列表头部view
        val headerView = LayoutInflater.from(this).inflate(R.layout.header_repayment_confirm,
            binding.recyclerView, false)
        adapter.addHeaderView(headerView)

        // 还款金额
        val repayment = headerView.findViewById<TextView>(R.id.tv_pre_month)
        // The header amount comes from the injected field, not from the view model, formatted to
        // two decimals.
        repayment.text = MoneyFormatter.formatTwoDecimals(amount)

        // 添加空view
        val emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_bank_info,
            binding.recyclerView, false)
        // The adapter shows this view while it has no cards.
        adapter.setEmptyView(emptyView)
        // Tapping the empty view runs AddBankCardClickListener, which holds this activity.
        emptyView.setOnClickListener(AddBankCardClickListener(this))

        // 请求列表数据
        viewModel.fetchTransaction()
        // The fetch starts before this observer is added. LiveData still delivers its latest value
        // to an observer added later, once the activity is at least started.
        viewModel.loadingLiveData.observe(this, RepaymentStateObserver(this))

        // Clicks on child views inside list items are handled by CheckBoxClickListener.
        adapter.setOnItemChildClickListener(CheckBoxClickListener(this))

        // Results posted to submitLiveData are handled by RepaymentBalanceObserver.
        viewModel.submitLiveData.observe(this, RepaymentBalanceObserver(this))
    }

    /**
     * 绑定布局文件
     * @return 布局id
     */
    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_repayment_confirm
    }

    override fun getVariableId(): Int {
        return 2
    }
}
