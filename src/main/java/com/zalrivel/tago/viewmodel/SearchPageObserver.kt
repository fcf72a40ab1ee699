package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.tago.model.SearchResultEntity

class SearchPageObserver(private val viewModel: SearchViewModel, private val loadMore: Boolean) :
    HttpCallback<SearchResultEntity>() {
    override fun onNext(t: SearchResultEntity) {
        if (loadMore) {
            // The page only advances while more rows remain, e.g. currentPage 2 sets pageNum 3.
            // A fresh load (page 1) sets pageNum 2.
            if (t.currentPage * t.pageSize < t.total) {
                viewModel.setPageNum(t.currentPage + 1)
            }
        } else {
            viewModel.setPageNum(t.currentPage + 1)
        }
        viewModel.productLiveData.postValue(t)
    }

    override fun onError(msg: String?) {
        ToastUtils.show(msg)
    }
}
