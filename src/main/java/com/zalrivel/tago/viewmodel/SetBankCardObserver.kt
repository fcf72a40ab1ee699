/*
 * After a request to change the withholding card succeeds, updates the local card list to match,
 * without reading the response body.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.tago.model.RepayCard
import com.zalrivel.tago.model.RepayCardResult

class SetBankCardObserver(
    private val viewModel: SetBankCardViewModel,
    private val selectedCard: RepayCard
) : HttpCallback<RepayCardResult?>() {

    override fun onSuccess(result: RepayCardResult?) {
        viewModel.cardList?.also {
            it.forEach {
                // Only cards whose cardNo equals the selected one are flagged. For example, with
                // cards A and B and B selected, A becomes false and B true.
                it.withholdBankCard = it.cardNo == selectedCard.cardNo
            }
        }
        viewModel.loadingLiveData.postValue(true)
    }

    override fun onError(msg: String?) {
        viewModel.loadingLiveData.postValue(false)
    }
}
