/*
 * Shows a bank-card list tied to a transaction id taken from the route. initParams injects loanNo
 * and type, and initView then hands them to the view model, so injection must run before initView
 * reads them. The list has a header and an add-card footer, and item child clicks go to
 * BankCardItemClickListener. The view model's loading state is observed after fetchTransaction
 * starts.
 */
package com.zalrivel.tago.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.widget.recycler.decoration.LineItemDecoration
import com.zalrivel.lib.util.DensityUtils
import com.zalrivel.tago.R
import com.zalrivel.tago.adapter.BankCardAdapter
import com.zalrivel.tago.binding.SetBankCardBinding2
import com.zalrivel.tago.viewmodel.SetBankCardViewModel
import kotlin.jvm.JvmField

@Route(path = "/activity/SetDefaultBankCardActivity")
class SetDefaultBankCardActivity : BaseGotaActivity<SetBankCardBinding2, SetBankCardViewModel>() {

    /**
     * lateinit: it is set in initView, so reading it earlier throws.
     */
    lateinit var adapter: BankCardAdapter

    @JvmField
    @Autowired
    var loanNo: String = ""

    @JvmField
    @Autowired
    var type: Int = 0

    override fun initParams() {
        super.initParams()
        // Without this call, loanNo and type keep their declared defaults when initView runs.
        ARouter.getInstance().inject(this)
    }

    override fun initView() {
        super.initView()
        viewModel.setTransactionId(loanNo)
        viewModel.businessType = type
        adapter = BankCardAdapter()
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(LineItemDecoration(0, DensityUtils.dp2px(this, 20f).toInt(), resources.getColor(R.color.bg1), 1))
        // Inflating with the RecyclerView as parent but attachToRoot false gives the view the
        // right layout params without adding it directly; the adapter places it.
        val headerView = LayoutInflater.from(this).inflate(R.layout.header_set_default_bankcard, binding.recyclerView, false)
        adapter.addHeaderView(headerView)
        val footerView = LayoutInflater.from(this).inflate(R.layout.item_empty_bank_info, binding.recyclerView, false)
        footerView.setOnClickListener(AddCardFooterClickListener.instance)
        adapter.addFooterView(footerView)
        // This listener replaces the one set before adapter.addFooterView(footerView). Only
        // AddCardWithLoanClickListener stays on the footer.
        footerView.setOnClickListener(AddCardWithLoanClickListener(this))

        adapter.setOnItemChildClickListener(BankCardItemClickListener(this))
        viewModel.fetchTransaction()
        // Observing after fetchTransaction still sees the latest value, since LiveData delivers
        // its current value to a newly active observer.
        viewModel.loadingLiveData.observe(this, BankCardRefreshObserver(this))
    }

    override fun getVariableId(): Int {
        return 2
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_set_default_bank_card
    }
}
