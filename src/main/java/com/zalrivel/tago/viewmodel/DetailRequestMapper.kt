/*
 * An RxJava flatMap step that swaps the upstream JsonObject for a WeChat prepay request built from
 * fixed params.
 */
package com.zalrivel.tago.viewmodel

import com.google.gson.JsonObject
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.tago.api.OrderApi
import com.zalrivel.tago.model.WechatPayEntity
import io.reactivex.Observable
import io.reactivex.functions.Function

class DetailRequestMapper(private val params: HashMap<String, Any>) : Function<JsonObject, Observable<WechatPayEntity>> {
    override fun apply(it: JsonObject): Observable<WechatPayEntity> {
        // The params map is the one given to the constructor, so any changes the caller makes
        // before subscription are sent.
        return ApiClient.create(OrderApi::class.java).prePayWechat(params)
    }
}
