/*
 * Handles the contract list response for signing. It stores contractInfoList when the body is
 * present and posts true to loadingState either way.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.tago.model.ContractList

class ContractSignObserver(private val viewModel: LoanSignViewModel) : HttpCallback<ContractList>() {
    override fun interceptError(): Boolean {
        return true
    }

    override fun onSuccess(contractList: ContractList?) {
        if(contractList != null) {
            viewModel.signFields = contractList.contractInfoList
        }

        viewModel.loadingState.postValue(true)
    }

    override fun onError(tip: String) {
        // Skips the Rx_break tip, which RedirectResolverMapper emits after handling a redirect, so
        // that deliberate stop of the chain is not toasted.
        if(tip!="Rx_break"){
            ToastUtils.show(tip)
        }
    }
}
