/*
 * Reacts to taps on a bill row's child views, finding the row's plan in
 * fragment.viewModel.planList by adapter position. The action button asks the view model to load
 * that loan's plan, shows it in a RepaymentResultDialog, and opens the repayment confirmation
 * screen once the dialog reports a loan mode. The bank card link opens the default bank card
 * screen for the row's loan.
 */
package com.zalrivel.tago.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalrivel.tago.R
import com.zalrivel.tago.dialog.RepaymentResultDialog

internal class BillItemChildClickListener(private val fragment: ExpenseBillFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.btn_action) {
            // The position indexes planList directly, so adapter rows must match planList order. A
            // row whose loanNo is null throws here through the !! before any load starts.
            fragment.viewModel.loadPlan(fragment.viewModel.planList[position].loanNo!!, fragment.viewModel.planList[position].repayTerm) {
                val dialog = RepaymentResultDialog(fragment.context!!)
                dialog.showPlan(it, fragment.type) {
                    // The loanNo and vendor come from the tapped row, while amount and term come
                    // from the loaded plan `it`. A row with a null vendor throws here.
                    loanMode -> ARouter.getInstance()
                            .build("/activity/RepaymentConfirmActivity")
                            .greenChannel()
                            .withString("loanNo", fragment.viewModel.planList[position].loanNo)
                            .withInt("vendor", fragment.viewModel.planList[position].vendor!!)
                            .withDouble("amount", it.totalResAmount)
                            .withInt("term", it.repayTerm)
                            .withInt("type", loanMode)
                            .navigation()
                    // The dialog is closed right after the navigation request, so it is not left
                    // open behind the new screen.
                    dialog.dismiss()
                }
                // Sizing is applied after the plan has been given to the dialog.
                dialog.applySize()
            }
        } else if (view.id == R.id.tv_set_bank_card) {
            ARouter.getInstance()
                    .build("/activity/SetDefaultBankCardActivity")
                    .withString("loanNo", fragment.viewModel.planList[position].loanNo)
                    .withInt("type", fragment.type)
                    .greenChannel()
                    .navigation()
        }
    }
}
