/*
 * Opens a loan's repayment plan in the web activity when a row of MyLoanFragment's list is tapped.
 * It reads the tapped row from the fragment's adapter, not from the adapter argument.
 */
package com.zalrivel.tago.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivel.tago.enums.LoanType
import com.zalrivel.tago.model.LoanRecord
import com.zalrivel.tago.utils.UrlConfig

class LoanItemClickListener(private val fragment: MyLoanFragment) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // A null entry makes the tap do nothing. A row holding anything other than a LoanRecord
        // makes the cast throw.
        val loan = fragment.adapter.getData()?.get(position) as LoanRecord?
        if (loan != null) {
            ARouter.getInstance()
                .build("/activity/X5WebActivity")
                .greenChannel()
                .withString(
                    "url",
                    UrlConfig.getApiBaseUrl() + String.format(
                        "statics/loan/repaymentPlanList?loanNo=%s&businessType=%s",
                        loan.loanNo,
                        LoanType.CASH.englishDesc
                    )
                )
                .navigation()
        }
    }
}
