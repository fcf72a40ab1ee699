/*
 * Handles the result of a cashier payment request. On success it flips a shared success flag on
 * the view model and, if the payment entity carries an mwebUrl, opens that URL in the web
 * activity. A "flow_break" error code sends the user to order screens instead, and the target
 * depends on the view model's selectedOption.
 */
package com.zalrivel.tago.viewmodel

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.tago.activity.MyOrderActivity
import com.zalrivel.tago.activity.OrderDetailActivity
import com.zalrivel.tago.model.WechatPayEntity

class CashierResultObserver(private val viewModel: CashierConsoleViewModel) : HttpCallback<WechatPayEntity>() {
    override fun onSuccess(data: WechatPayEntity?) {
        // Posts the opposite of the current value, so null or false becomes true and true becomes
        // false.
        viewModel.successLiveData.postValue(!(viewModel.successLiveData.value != null && viewModel.successLiveData.value!!))
        if (data != null) {
            if (data.mwebUrl != null) {
                ARouter.getInstance().build("/activity/X5WebActivity")
                    .withString("url", data.mwebUrl)
                    .greenChannel()
                    .navigation()
            }
        }
    }

    override fun onError(code: String?) {
        // String?.equals is null-safe, so a null code is ignored like any other code.
        if (code.equals("flow_break")) {
            // Option 1 opens the detail page for the view model's orderId. Every other option
            // opens the order list.
            if (viewModel.selectedOption == 1) {
                val bundle = Bundle()
                bundle.putLong("orderId", viewModel.orderId)
                viewModel.startActivity(OrderDetailActivity::class.java, bundle)
            } else {
                viewModel.startActivity(MyOrderActivity::class.java)
            }
        }

    }

}
