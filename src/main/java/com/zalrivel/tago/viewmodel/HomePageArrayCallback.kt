/*
 * Stores a fetched home page JSON array in HomePageViewModel.items and posts true to its
 * loadingState.
 */
package com.zalrivel.tago.viewmodel

import com.google.gson.JsonArray
import com.zalrivel.lib.net.callback.HttpCallback

class HomePageArrayCallback(private val viewModel: HomePageViewModel) : HttpCallback<JsonArray>() {

    override fun onSuccess(array: JsonArray?) {
        // A null array keeps the previous items. loadingState still gets true, as it also does on
        // error.
        array?.apply {
            viewModel.items = this
        }
        viewModel.loadingState.postValue(true)
    }

    override fun onError(errorMsg: String) {
        viewModel.loadingState.postValue(true)
    }

}
