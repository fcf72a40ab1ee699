/*
 * Callback for the brand request: a success sets the BrandInfo on the view model's brandLiveData,
 * and an error only shows its message as a toast.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.tago.model.BrandInfo

class Level3CategoriesSubscriber(private val viewModel: Level3CategoriesViewModel) : HttpCallback<BrandInfo>() {

    override fun onSuccess(response: BrandInfo) {
        viewModel.brandLiveData.value = response
    }

    override fun onError(msg: String?) {
        ToastUtils.show(msg)
    }
}
