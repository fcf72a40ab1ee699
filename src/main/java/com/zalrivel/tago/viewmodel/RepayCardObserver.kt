/*
 * Stores repayment cards on the view model, then posts true to loadingLiveData on success or false
 * on error.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.tago.model.RepayCardResult

class RepayCardObserver(private val viewModel: SetBankCardViewModel) :
    HttpCallback<RepayCardResult?>() {

    override fun onSuccess(result: RepayCardResult?) {
        // A null result or a null or empty list keeps the previous cardList.
        result?.repayCardInfos?.also {
            if (it.isNotEmpty()) {
                viewModel.cardList = it
            }
        }

        viewModel.loadingLiveData.postValue(true)
    }

    override fun onError(msg: String?) {
        viewModel.loadingLiveData.postValue(false)
    }
}
