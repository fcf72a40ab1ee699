/*
 * Stops the refresh animation on each emission and, on true, fills the adapter with loaned records
 * when type is 1, otherwise with notLoan records.
 */
package com.zalrivel.tago.fragment

import androidx.lifecycle.Observer

class LoanListObserver(private val fragment: MyLoanFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        fragment.binding.refreshLayout.finishRefresh()
        if (t) {
            if (fragment.type == 1) {
                // On false the list keeps its previous data. getLoan() must be non-null whenever
                // true is posted.
                fragment.adapter.setNewData(fragment.viewModel.getLoan()!!.loaned)
            } else {
                fragment.adapter.setNewData(fragment.viewModel.getLoan()!!.notLoan)
            }
        }
    }
}
