/*
 * Handles the result of a pay request: each success flips the view model's successLiveData flag,
 * and when the returned entity carries an mwebUrl, opens the web activity at that URL.
 */
package com.zalrivel.tago.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.tago.model.WechatPayEntity

class PayTipObserver(private val viewModel: CashierConsoleViewModel) :
    HttpCallback<WechatPayEntity?>() {

    override fun onSuccess(info: WechatPayEntity?) {
        // toggle the pay tip dialog; an unset value counts as hidden
        val showing = if (viewModel.successLiveData.value == null) false
        else viewModel.successLiveData.value!!
        viewModel.successLiveData.value = !showing
        // A null entity or a null mwebUrl skips navigation, but the flag has already been flipped.
        info?.mwebUrl?.let {
            ARouter.getInstance()
                .build("/activity/X5WebActivity")
                .greenChannel()
                .withString("url", it)
                .navigation()
        }
    }

    override fun onError(msg: String?) {
    }

}
