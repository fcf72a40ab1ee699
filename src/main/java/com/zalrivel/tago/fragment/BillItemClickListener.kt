/*
 * Opens the bill detail screen when a whole bill row is tapped. It passes the row's loanNo, vendor
 * and billStatus, read from the view model's planList, and the fragment's type.
 */
package com.zalrivel.tago.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter

internal class BillItemClickListener(private val fragment: ExpenseBillFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A row whose vendor is null throws at the !! before navigation.
        ARouter.getInstance()
                .build("/activity/ExpenseBillDetailActivity")
                .withString("loanNo", fragment.viewModel.planList[position].loanNo)
                .withInt("vendor", fragment.viewModel.planList[position].vendor!!)
                .withInt("type", fragment.type)
                .withString("billStatus", fragment.viewModel.planList[position].billStatus)
                .greenChannel()
                .navigation()
    }
}
