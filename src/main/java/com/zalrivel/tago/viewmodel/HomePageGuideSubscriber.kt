/*
 * Handles the search-word reply. A non-null guideWord becomes the home page headerTitle, a null
 * one leaves the title as it was, and any error message is shown as a toast.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.tago.model.SearchWordEntity

class HomePageGuideSubscriber internal constructor(private val homePageModel: HomePageViewModel) : HttpCallback<SearchWordEntity>() {
    override fun onError(msg: String?) {
        ToastUtils.show(msg)
    }

    override fun onSuccess(t: SearchWordEntity) {
        val guideWord = t.guideWord
        if (guideWord != null) {
            homePageModel.headerTitle.postValue(guideWord)
        }
    }
}
