/*
 * flatMap step that ignores the JsonObject it receives and sends the params map given at
 * construction to the prePayWechat request, passing its WechatPayEntity on.
 */
package com.zalrivel.tago.viewmodel

import com.google.gson.JsonObject
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.tago.api.OrderApi
import com.zalrivel.tago.model.WechatPayEntity
import io.reactivex.Observable
import io.reactivex.functions.Function

class OrderParamsMapper(private val params: HashMap<String, Any>) : Function<JsonObject, Observable<WechatPayEntity>> {

    override fun apply(t: JsonObject): Observable<WechatPayEntity> {
        return ApiClient.create(OrderApi::class.java).prePayWechat(params)
    }

}
