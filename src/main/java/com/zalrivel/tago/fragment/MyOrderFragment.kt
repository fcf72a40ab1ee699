/*
 * Order-list screen: type comes from arguments and is handed to the view model. initView sets a
 * refresh header with load-more disabled and registers three observers on the view model's
 * LiveData. getBinding exposes a fragment's binding as a static method for Java callers.
 */
package com.zalrivel.tago.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrivel.tago.Gota
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.ListRefreshBinding
import com.zalrivel.tago.viewmodel.MyOrderFragmentViewModel
import com.scwang.smartrefresh.layout.header.BezierRadarHeader

class MyOrderFragment : BaseFragment<ListRefreshBinding, MyOrderFragmentViewModel>() {

    companion object Factory {
        private var typeKey = "type"

        fun newInstance(type: Int): MyOrderFragment {
            return MyOrderFragment().apply {
                arguments = Bundle().apply {
                        putInt(typeKey, type)
                    }
            }
        }

        @JvmStatic
        fun getBinding(fragment: MyOrderFragment): ListRefreshBinding = fragment.binding
    }

    /**
     * Stays null until readArguments runs, and also if arguments are absent. A present bundle
     * without the key gives 0.
     */
    private var type: Int? = null

    override fun readArguments() {
        super.readArguments()
        type = arguments?.getInt("type")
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
        // With false, the first automatic refresh depends only on shouldRefresh().
        finishRefresh(false)
        viewModel.showEmpty.observe(this, RefreshObserver(this))
        viewModel.refreshing.observe(this, EmptyStateObserver(this))
        viewModel.loading.observe(this, VisibilityObserver(this))
    }

    fun finishRefresh(success: Boolean) {
        // Calls autoRefresh(500) on the refresh layout only on success or when shouldRefresh() holds.
        if (success || viewModel.shouldRefresh()) {
            binding.refreshLayout.autoRefresh(500)
        }
    }

    override fun createViewModel(): MyOrderFragmentViewModel {
        // Built once. type may still be null here if readArguments has not run or the fragment has
        // no arguments.
        if (viewModel == null) {
            viewModel = MyOrderFragmentViewModel(Gota.instance, type)
        }
        return viewModel
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_my_order
    }

    override fun getVariableId(): Int {
        return 3
    }
}
