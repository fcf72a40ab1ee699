/*
 * flatMap step that ignores the JsonObject it receives and requests the OrderDetail for the order
 * id fixed at construction, so an order action is followed by a fresh detail load.
 */
package com.zalrivel.tago.viewmodel

import com.google.gson.JsonObject
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.tago.api.OrderApi
import com.zalrivel.tago.model.OrderDetail
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * 请求更新后的订单数据
 */
class OrderDetailMapper(private val orderId: Long) : Function<JsonObject, Observable<OrderDetail>> {

    override fun apply(t: JsonObject): Observable<OrderDetail> {
        return ApiClient.create(OrderApi::class.java).getOrderDetail(orderId)
    }

}
