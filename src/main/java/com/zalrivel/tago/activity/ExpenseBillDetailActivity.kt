/*
 * Shows a bill's detail list with pull-down refresh. The RecyclerView adapter gets a data-bound
 * header that shares the activity's view model and, unless the bill status equals
 * LoanState.END.type, a footer holding an action button. Route arguments are copied into the view
 * model before an automatic refresh starts and the loading LiveData is observed. Separate listener
 * and observer classes reach the view model, adapter and bindings through the companion accessors.
 * A new intent delivered to this activity starts another refresh.
 */
package com.zalrivel.tago.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.tago.R
import com.zalrivel.tago.adapter.ExpenseBillDetailAdapter
import com.zalrivel.tago.binding.ExpenseBillDetailBinding
import com.zalrivel.tago.binding.ExpenseBillDetailBaseBinding
import com.zalrivel.tago.enums.LoanState
import com.zalrivel.tago.viewmodel.ExpenseBillDetailViewModel
import com.scwang.smartrefresh.layout.header.BezierRadarHeader
import kotlin.jvm.JvmField

@Route(path = "/activity/ExpenseBillDetailActivity")
class ExpenseBillDetailActivity : BaseGotaActivity<ExpenseBillDetailBinding, ExpenseBillDetailViewModel>() {
    /**
     * Set only in initData, so reading it through getAdapter before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ExpenseBillDetailAdapter
    lateinit var headerBinding: ExpenseBillDetailBaseBinding
    /**
     * Stays null for an ended bill, so no footer is attached in that case.
     */
    private var footerView: View? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_expense_bill_detail
    }

    // viewModel 的绑定变量 id
    override fun getVariableId(): Int = 2

    @JvmField
    @Autowired
    var vendor = 0

    @JvmField
    @Autowired
    var type = 0

    @JvmField
    @Autowired
    var loanNo = ""

    @JvmField
    @Autowired
    var billStatus = ""

    override fun initParams() {
        super.initParams()
        ARouter.getInstance().inject(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Safe calls keep this from failing when binding has not been set yet; the argument is
        // SmartRefreshLayout's delay in milliseconds.
        binding?.refreshLayout?.autoRefresh(300)
    }

    override fun initData() {
        super.initData()
        binding.refreshLayout.setRefreshHeader(BezierRadarHeader(this).apply {
            setBackgroundColor(resources.getColor(R.color.bg1))
            setPrimaryColorId(R.color.bg1)
            setAccentColorId(R.color.color5)
        })
        // Only pull-down refresh is used; load-more is turned off.
        binding.refreshLayout.setEnableLoadMore(false)
        adapter = ExpenseBillDetailAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // attachToParent is false because the adapter, not the RecyclerView, places this root as
        // the header.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_expense_bill_detail, binding.recyclerView, false)
        // Variable id 2 is the same id getVariableId returns, so header expressions bind to the
        // same view model as the page.
        headerBinding.setVariable(2, viewModel)
        adapter.setHeaderView(headerBinding.root)
        // The status is compared as a string against the enum's type value.
        if (billStatus != LoanState.END.type) {
            footerView = LayoutInflater.from(this).inflate(R.layout.footer_button, binding.recyclerView, false)
            footerView!!.findViewById<Button>(R.id.btn_action).setOnClickListener(
                ExpenseBillDetailClickListener(this))
            adapter.setFooterView(footerView)
        }
        adapter.setOnItemChildClickListener(ExpenseBillItemClickListener(this))
        // The identifiers are assigned before the refresh below is triggered.
        viewModel.loanNo = loanNo
        viewModel.type = type
        viewModel.vendor = vendor
        binding.refreshLayout.autoRefresh(300)
        // The observer is registered only after the refresh has been scheduled.
        viewModel.loading.observe(this, ExpenseBillObserver(this))
    }

    companion object {
        fun getViewModel(activity: ExpenseBillDetailActivity): ExpenseBillDetailViewModel {
            return activity.viewModel
        }

        fun getAdapter(activity: ExpenseBillDetailActivity): ExpenseBillDetailAdapter {
            return activity.adapter
        }

        fun getBinding(activity: ExpenseBillDetailActivity): ExpenseBillDetailBinding {
            return activity.binding
        }

        fun getHeaderBinding(activity: ExpenseBillDetailActivity): ExpenseBillDetailBaseBinding {
            return activity.headerBinding
        }
    }
}
