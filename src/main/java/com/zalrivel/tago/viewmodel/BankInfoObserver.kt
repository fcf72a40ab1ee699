/*
 * Receives the bank list response and copies a non-null list into the view model. It posts 1 to
 * bankListState only when that list has entries.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.tago.model.BankInfoList

/**
 * 当加载银行列表成功后，通知viewModel更新
 */
class BankInfoObserver(private val viewModel: AddBankCardViewModel) : HttpCallback<BankInfoList>() {
    override fun onSuccess(bankInfoList: BankInfoList?) {
        bankInfoList?.let {
            bankInfoList.bankInfoList?.let { viewModel.bankList = it }
            //银行列表不为空时更新状态
            if(bankInfoList.bankInfoList!=null&&!bankInfoList.bankInfoList!!.isEmpty()){
                viewModel.bankListState.postValue(1)
            }
        }
    }

    /**
     * Errors are ignored, so a failed load leaves bankList and bankListState unchanged.
     */
    override fun onError(tip: String) {

    }
}
