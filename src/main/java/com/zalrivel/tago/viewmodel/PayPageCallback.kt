/*
 * Handles the pay page request for CashierConsoleViewModel. On success it opens the web activity
 * at a pay page URL whose query string is built from paramsRef. On the flow_break error it routes
 * to the order screens.
 */
package com.zalrivel.tago.viewmodel

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.tago.activity.MyOrderActivity
import com.zalrivel.tago.activity.OrderDetailActivity
import com.zalrivel.tago.utils.UrlConfig

class PayPageCallback(private val viewModel: CashierConsoleViewModel,
                      private val paramsRef: HashMap<String, Any>) :

    HttpCallback<JsonObject>() {

    override fun onSuccess(`object`: JsonObject?) {
        val builder = StringBuilder()
            .append(UrlConfig.getApiBaseUrl() + "gouta/api/v1/aliPay/app/loan/toPayPage")
            .append("?")
        // Each pair is appended as key=value& in the map's iteration order. For example, {a=1,
        // b=2} gives ...?a=1&b=2& before trimming.
        for ((key, value) in paramsRef) {
            builder.append(key).append("=").append(value).append("&")
        }
        ARouter.getInstance()
            .build("/activity/X5WebActivity")
            .withString("resultContentProtocol", "html")
            .greenChannel()
            .withString("url", builder.toString().substring(0, builder.toString().length - 1))
            .navigation()
    }

    override fun onError(errorMsg: String?) {
        // Only flow_break navigates, and other errors do nothing here. selectedOption 1 opens the
        // detail page for viewModel.orderId; any other value opens the order list.
        if (errorMsg == "flow_break") {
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
