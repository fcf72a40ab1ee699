/*
 * Stores a non-null dictionary list as purposeOptions. It posts 2 to termLiveData only when that
 * list has entries, and it ignores errors.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.tago.model.DictInfoList

/**
 * 进行成功地回调后，把查询结果发送给viewModel进行处理
 */
class LoanDictPeriodObserver(private val viewModel: RequestLoanViewModel) : HttpCallback<DictInfoList>() {
    override fun onSuccess(dictInfoList: DictInfoList?) {
        dictInfoList?.let {
            //更新列表
            dictInfoList.dictInfoList?.let {
                viewModel.purposeOptions = it
            }
            //列表不为空时更新状态
            if (dictInfoList.dictInfoList != null && !dictInfoList.dictInfoList!!.isEmpty()) {
                // Posting 2 distinguishes this result from LoanDictTermObserver, which posts 1 to
                // the same termLiveData after loading terms.
                viewModel.termLiveData.postValue(2)
            }
        }
    }

    override fun onError(tip: String) {
    }

}
