package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.http.callback.HttpCallback
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.tago.model.SearchResultEntity

class SearchPageObserver(private val viewModel: SearchViewModel, private val loadMore: Boolean) :
    HttpCallback<SearchResultEntity>() {
    override fun onNext(t: SearchResultEntity) {
        if (loadMore) {
            // The page only advances while currentPage ≤ pageSize, e.g. currentPage 2 sets pageNum
            // 3. A fresh load always resets pageNum to 1.
            if (t.currentPage <= t.pageSize) {
                viewModel.pageNum = (t.currentPage + 1)
            }
        } else {
            viewModel.pageNum = 1
        }
        viewModel.productLiveData.a(t)
    }

    override fun onError(msg: String?) {
        ToastUtils.show(msg)
    }
}
