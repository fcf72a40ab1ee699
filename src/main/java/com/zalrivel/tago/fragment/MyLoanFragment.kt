/*
 * Shows one loan list chosen by an integer type passed through arguments. Type 1 shows loaned
 * records and lets rows open the repayment plan; any other type shows notLoan records.
 * createViewModel reads type, so it must run after readArguments has set it. LoanListObserver
 * writes into adapter, so setupList must have run before a true emission reaches that observer.
 * Refresh works by pull only, with load-more disabled, and an empty view appears when the list has
 * no rows.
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
import com.zalrivel.tago.adapter.LoanLaidOutAdapter
import com.zalrivel.tago.binding.AbstractSingleTextBinding
import com.zalrivel.tago.binding.MyLoanFragmentBaseBinding
import com.zalrivel.tago.viewmodel.MyLoanFragmentViewModel
import com.scwang.smartrefresh.layout.header.BezierRadarHeader

class MyLoanFragment : BaseFragment<MyLoanFragmentBaseBinding, MyLoanFragmentViewModel>() {

    companion object Factory {
        /**
         * newInstance stores type under this key. readArguments reads the literal "type", so the
         * two must stay equal.
         */
        private var typeKey = "type"

        fun newInstance(type: Int): MyLoanFragment {
            return MyLoanFragment().apply {
                arguments = Bundle().apply {
                    putInt(typeKey, type)
                }
            }
        }
    }

    /**
     * Read by createViewModel, setupList and LoanListObserver. It stays 0 until readArguments
     * runs.
     */
    var type: Int = 0
    /**
     * Public because LoanListObserver and LoanItemClickListener reach it through the fragment.
     * Using it before setupList throws.
     */
    lateinit var adapter: LoanLaidOutAdapter
    private lateinit var emptyBinding: AbstractSingleTextBinding

    private fun setupList() {
        adapter = LoanLaidOutAdapter(type)
        adapter.setHeaderAndEmpty(true)
        val layoutManager = LinearLayoutManager(context)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        binding.list.addItemDecoration(
            LineItemDecoration(
                0, DimenUtils.dp2px(context, 10), resources.getColor(R.color.bg1), 0
            )
        )
        emptyBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_empty,
            binding.list,
            false
        )
        emptyBinding.tvEmpty.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.icon_empty_loan, 0, 0
        )
        emptyBinding.tvEmpty.compoundDrawablePadding =
            DensityUtils.dp2px(context, 20f).toInt()
        emptyBinding.tvEmpty.text = "您暂时没有借款记录"
        adapter.setEmptyView(emptyBinding.root)
        // Only the loaned list gets a click listener; rows of any other type do nothing on tap.
        if (type == 1) {
            adapter.setOnItemClickListener(LoanItemClickListener(this))
        }
    }

    override fun initView() {
        super.initView()

        val header = BezierRadarHeader(context!!).apply {
            setBackgroundColor(resources.getColor(R.color.bg1))
            setPrimaryColorId(R.color.bg1)
            setAccentColorId(R.color.color5)
        }
        binding.refreshLayout.setRefreshHeader(header)
        binding.refreshLayout.setEnableLoadMore(false)
        // Passing false makes the first automatic refresh depend on isStale alone.
        finishRefresh(false)
        viewModel.getSuccessState().observe(this, LoanListObserver(this))
        viewModel.getLoading().observe(this, LoadingObserver(this))
        setupList()
    }

    /**
     * Calls autoRefresh(500) on the refresh layout only when the load succeeded or viewModel.isStale is set;
     * otherwise it does nothing.
     */
    fun finishRefresh(success: Boolean) {
        if (success || viewModel.isStale()) {
            binding.refreshLayout.autoRefresh(500)
        }
    }

    override fun readArguments() {
        super.readArguments()
        // The !! assumes the fragment was built with arguments, as newInstance does. A missing key
        // yields 0, which selects the notLoan list.
        type = arguments!!.getInt("type")
    }

    override fun createViewModel(): MyLoanFragmentViewModel {
        // The view model is created once and then reused. It receives type's value at this moment,
        // so it must be called after readArguments.
        if (viewModel == null) {
            viewModel = MyLoanFragmentViewModel(Gota.instance, type)
        }
        return viewModel
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_my_loan
    }

    override fun getVariableId(): Int {
        return 2
    }
}
