/*
 * Posts search suggestions to suggestLiveData unchanged and shows any error message as a toast.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.tago.model.SearchSuggestEntity

class SearchResultObserver(private val viewModel: SearchViewModel) :
    HttpCallback<SearchSuggestEntity>() {

    override fun onNext(t: SearchSuggestEntity) {
        viewModel.suggestLiveData.postValue(t)
    }

    override fun onError(msg: String?) {
        ToastUtils.show(msg)
    }
}
