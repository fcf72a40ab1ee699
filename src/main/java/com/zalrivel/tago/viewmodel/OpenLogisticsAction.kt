/*
 * A bindable action that opens the logistics screen for the order held by OrderDetailViewModel.
 */
package com.zalrivel.tago.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.tago.utils.UrlConfig

class OpenLogisticsAction(private val viewModel: OrderDetailViewModel) : Action {

    override fun call() {
        val order = viewModel.order?.get()
        // Does nothing if the order or its orderId is null.
        order?.orderId?.let {
            ARouter.getInstance().build("/activity/LogisticsActivity")
                .withLong("orderId", it)
                .greenChannel()
                .withString(
                    "url",
                    UrlConfig.getApiBaseUrl() + String.format("statics/order/shippingInfo/%d", it)
                )
                .navigation()
        }
    }
}
