/*
 * Mirrors the purpose observer for terms: a non-null list becomes termOptions, and a non-empty one
 * posts 1 to termLiveData.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.tago.model.DictInfoList

/**
 * 进行成功地回调后，把查询结果发送给viewModel进行处理
 */
class LoanDictTermObserver(private val viewModel: RequestLoanViewModel) : HttpCallback<DictInfoList?>() {
    override fun onSuccess(dictInfoList: DictInfoList?) {
        dictInfoList?.let {
            //更新列表
            dictInfoList.dictInfoList?.let { viewModel.termOptions = it }
            //列表不为空时更新状态
            if (dictInfoList.dictInfoList != null && !dictInfoList.dictInfoList!!.isEmpty()) {
                viewModel.termLiveData.postValue(1)
            }
        }
    }

    /**
     * Failures leave termOptions and termLiveData untouched.
     */
    override fun onError(tip: String) {}
}
