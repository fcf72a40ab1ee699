/*
 * Lists repayment bills for one type, with an isAll flag, in a pull-to-refresh list. newInstance
 * puts both values in the arguments, and readArguments reads them back. createViewModel and
 * setupList then use them. The view model's planListLive feeds ListObserver, and the two click
 * listeners read viewModel.planList and type through this fragment.
 */
package com.zalrivel.tago.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrivel.lib.widget.recycler.decoration.LineItemDecoration
import com.zalrivel.lib.utils.DimenUtils
import com.zalrivel.lib.util.DensityUtils
import com.zalrivel.tago.Gota
import com.zalrivel.tago.R
import com.zalrivel.tago.adapter.ExpenseBillAdapter
import com.zalrivel.tago.binding.AbstractSingleTextBinding
import com.zalrivel.tago.binding.ExpenseBillBindingBase
import com.zalrivel.tago.viewmodel.ExpenseBillFragmentViewModel
import com.scwang.smartrefresh.layout.header.BezierRadarHeader

class ExpenseBillFragment : BaseFragment<ExpenseBillBindingBase, ExpenseBillFragmentViewModel>() {
    /**
     * Internal, so the bill click listeners can read it.
     */
    internal var type: Int = 0
    private var isAll: Boolean = false
    private lateinit var adapter: ExpenseBillAdapter
    private lateinit var emptyBinding: AbstractSingleTextBinding

    private fun setupList() {
        // setHeaderAndEmpty(true) lets the header and the empty view show together.
        adapter = ExpenseBillAdapter(type, isAll)
        adapter.setHeaderAndEmpty(true)
        val manager = LinearLayoutManager(context)
        binding.list.layoutManager = manager
        binding.list.adapter = adapter
        val decor = LineItemDecoration(0, DimenUtils.dp2px(context, 10), resources.getColor(R.color.bg1), 0)
        binding.list.addItemDecoration(decor)

        // Inflated against the list without attaching, so the adapter alone decides when it
        // appears.
        emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_empty, binding.list, false)
        emptyBinding.tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_empty_loan, 0, 0)
        emptyBinding.tvEmpty.compoundDrawablePadding = DensityUtils.dp2px(context, 20f).toInt()
        emptyBinding.tvEmpty.text = "您暂时没有账单"
        adapter.setEmptyView(emptyBinding.root)

        adapter.setOnItemChildClickListener(BillItemChildClickListener(this))
        adapter.setOnItemClickListener(BillItemClickListener(this))
    }

    override fun initView() {
        super.initView()

        // context!! throws if the fragment is not attached.
        val header = BezierRadarHeader(context!!)
        header.setBackgroundColor(resources.getColor(R.color.bg1))
        header.setPrimaryColorId(R.color.bg1)
        header.setAccentColorId(R.color.color5)
        binding.refreshLayout.setRefreshHeader(header)
        binding.refreshLayout.setEnableLoadMore(false)
        // With true, the refresh starts after a 500 ms delay.
        autoRefresh(true)
        viewModel.checkAllStatus.observe(this, ShowRefreshObserver(this))
        viewModel.loading.observe(this, SubmitObserver(this))

        // The adapter is lateinit, so it must exist before ListObserver or getAdapter touches it.
        // For that reason planListLive is observed only after this call.
        setupList()
        viewModel.planListLive.observe(this, ListObserver(this))
    }

    override fun readArguments() {
        super.readArguments()

        // The !! throws if the fragment was created without arguments. newInstance always sets
        // both keys.
        type = arguments?.getInt(typeKey)!!
        isAll = arguments?.getBoolean(isAllKey)!!
    }

    override fun createViewModel(): ExpenseBillFragmentViewModel {
        // An existing view model is reused, but allSelected is set again on every call.
        if (viewModel == null) {
            viewModel = ExpenseBillFragmentViewModel(Gota.instance, type)
        }
        viewModel.allSelected = isAll
        return viewModel
    }

    /**
     * With false, nothing happens.
     */
    private fun autoRefresh(isAuto: Boolean) {
        if (isAuto) {
            binding.refreshLayout.autoRefresh(500)
        }
    }

    override fun getLayoutId(inflater: LayoutInflater?, parent: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_expensebill
    }

    override fun getVariableId(): Int {
        return 2
    }

    companion object Factory {
        @JvmStatic
        fun getBinding(owner: ExpenseBillFragment): ExpenseBillBindingBase {
            return owner.binding
        }

        @JvmStatic
        fun getAdapter(owner: ExpenseBillFragment): ExpenseBillAdapter {
            return owner.adapter
        }

        @JvmStatic
        fun refreshItems(owner: ExpenseBillFragment, isAuto: Boolean) {
            owner.autoRefresh(isAuto)
        }

        /**
         * The same keys are used to write in newInstance and to read in readArguments.
         */
        private var typeKey: String = "type"
        private var isAllKey: String = "isAll"

        fun newInstance(type: Int, isAll: Boolean): ExpenseBillFragment {
            val fragment = ExpenseBillFragment()
            val bundle = Bundle()
            bundle.putInt(typeKey, type)
            bundle.putBoolean(isAllKey, isAll)
            fragment.arguments = bundle
            return fragment
        }
    }
}
