package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.tago.model.GoodsEntity

class Level3PageSubscriber(private val viewModel: Level3CategoriesViewModel,
                           private val loadMore: Boolean) : HttpCallback<GoodsEntity>() {

    override fun onSuccess(response: GoodsEntity) {
        // When loading more, page 3 of 5 sets the next page to 4, while page 6 of 5 leaves it
        // unchanged. A fresh load (page 1) sets it to 2, and the data is published in both cases.
        if (loadMore) {
            //pageNumber 为当前页码
            if (response.pageNumber <= response.pages) {
                viewModel.pageNum = response.pageNumber + 1
            }

        } else {
            viewModel.pageNum = response.pageNumber + 1
        }

        viewModel.categoryLiveData.value = response
    }

    override fun onError(msg: String?) {
        ToastUtils.show(msg)
    }
}
