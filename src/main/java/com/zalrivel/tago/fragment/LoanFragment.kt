/*
 * Shows the loan screen. observeViewModel sets up a pull-to-refresh header, observes the view
 * model's emptyState and triggers a refresh. updateCreditView switches the screen between a
 * newcomer group and an approved-user group that shows the available amount.
 */
package com.zalrivel.tago.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.LoanFragmentBinding
import com.zalrivel.tago.enums.AuthState
import com.zalrivel.tago.model.CreditUserInfo
import com.zalrivel.tago.utils.MoneyFormatter
import com.zalrivel.tago.viewmodel.LoanFragmentViewModel
import com.scwang.smartrefresh.layout.header.BezierRadarHeader

/**
 * 借钱 Fragment
 *
 */
class LoanFragment : BaseFragment<LoanFragmentBinding, LoanFragmentViewModel>() {

    override fun observeViewModel() {
        super.observeViewModel()

        // context!! throws if the fragment is not attached.
        val header = BezierRadarHeader(context!!)
        header.setBackgroundColor(resources.getColor(R.color.bg1))
        header.setPrimaryColorId(R.color.bg1)
        header.setAccentColorId(R.color.color5)

        binding.refreshLayout.setRefreshHeader(header)
        binding.refreshLayout.setEnableLoadMore(false)
        viewModel.emptyState.observe(this, CreditInfoObserver(this))
        binding.refreshLayout.autoRefresh(500)
    }

    /**
     * Only a non-null cashCreditInfo whose creditStatus equals AuthState.SUCCESS.type shows
     * groupOld with the available amount. A null info or any other status falls back to the
     * newcomer group and the three-step label.
     */
    fun updateCreditView(userInfo: CreditUserInfo) {
        if (userInfo.cashCreditInfo != null) {
            if (userInfo.cashCreditInfo!!.creditStatus == AuthState.SUCCESS.type) {
                binding.groupNewbie.visibility = View.GONE
                binding.groupOld.visibility = View.VISIBLE
                binding.tvLable.text = "可借金额(元)"
                if (userInfo.cashCreditInfo != null) {
                    // The amount text is set only on this branch, so in the newcomer case tvAmount
                    // keeps its previous text.
                    binding.tvAmount.text = MoneyFormatter.formatTwoDecimals(userInfo.cashCreditInfo!!.available)
                }
            } else {
                binding.groupNewbie.visibility = View.VISIBLE
                binding.groupOld.visibility = View.GONE
                binding.tvLable.text = "轻松三步 安全便捷"
            }
        } else {
            binding.groupNewbie.visibility = View.VISIBLE
            binding.groupOld.visibility = View.GONE
            binding.tvLable.text = "轻松三步 安全便捷"
        }
    }

    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_loan
    }

    /**
     * Binding variable of the view model (2), the same as the home page.
     */
    override fun getVariableId(): Int {
        return 2
    }
}
