/*
 * An RxJava flatMap step that replaces the upstream JSON with a fresh order-detail request for the
 * view model's current order.
 */
package com.zalrivel.tago.viewmodel

import com.google.gson.JsonObject
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.tago.api.OrderApi
import com.zalrivel.tago.model.OrderDetail
import io.reactivex.Observable
import io.reactivex.functions.Function

class OrderIdMapper(private val viewModel: OrderDetailViewModel) : Function<JsonObject, Observable<OrderDetail>?> {

    override fun apply(it: JsonObject): Observable<OrderDetail>? {
        // The inner it is the order, not the JsonObject. With no order the function returns null,
        // which the nullable return type allows.
        viewModel.order?.get()?.let {
            return ApiClient.create(OrderApi::class.java).getOrderDetail(it.orderId)
        }
        return null
    }

}
