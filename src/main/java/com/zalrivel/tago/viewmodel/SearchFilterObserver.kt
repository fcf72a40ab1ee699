/*
 * Posts a search-word response to resultLiveData and shows the error message as a toast on
 * failure.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.tago.model.SearchWordEntity

class SearchFilterObserver(private val viewModel: SearchViewModel) :
    HttpCallback<SearchWordEntity>() {

    override fun onNext(t: SearchWordEntity) {
        viewModel.resultLiveData.postValue(t)
    }

    override fun onError(msg: String?) {
        ToastUtils.show(msg)
    }
}
