/*
 * Opens the logistics screen for a row's order and passes it the order id and a shipping-info URL
 * built from that id.
 */
package com.zalrivel.tago.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.tago.utils.UrlConfig

class OrderLogisticsAction(private val owner: MyOrderItem) : Action {

    override fun call() {
        // Throws if the row's entity or orderId is null.
        var orderId = owner.entity!!.orderId!!
        // greenChannel skips ARouter interceptors. For orderId 42, the url is the API base URL
        // followed by statics/order/shippingInfo/42.
        ARouter.getInstance().build("/activity/LogisticsActivity")
            .withLong("orderId", orderId)
            .greenChannel()
            .withString("url", UrlConfig.getApiBaseUrl() + String.format("statics/order/shippingInfo/%d", orderId))
            .navigation()
    }
}
