/*
 * Handles the credit-application result: success stores the loan info and sets emptyState to true,
 * as does a "flow_break" error message like the one CreditStatusChecker raises; any other error
 * message is stored as the loan id with emptyState false.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.tago.model.CreditApplyInfo

class LoanResultSubscriber(private val viewModel: LoanFragmentViewModel) : HttpCallback<CreditApplyInfo>() {

    override fun onSuccess(response: CreditApplyInfo?) {
        LoanFragmentViewModel.setLoanInfo(viewModel, response)
        viewModel.emptyState.value = true
    }

    override fun onError(msg: String) {
        when (msg) {
            "flow_break" -> viewModel.emptyState.value = true
            else      -> {
                LoanFragmentViewModel.setLoanId(viewModel, msg)
                viewModel.emptyState.value = false
            }
        }
    }
}
