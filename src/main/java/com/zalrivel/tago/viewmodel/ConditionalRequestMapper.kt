/*
 * An RxJava flatMap step that starts the WeChat pre-validation request only when the amount is
 * positive.
 */
package com.zalrivel.tago.viewmodel

import com.google.gson.JsonObject
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.tago.api.OrderApi
import io.reactivex.Observable
import io.reactivex.functions.Function

class ConditionalRequestMapper(
    private val amount: Double,
    private val params: java.util.HashMap<String, Any>
) : Function<JsonObject, Observable<JsonObject>> {

    override fun apply(it: JsonObject): Observable<JsonObject> {
        // The upstream JsonObject is ignored. An amount of 0 or less ends the chain with the same
        // "flow_break" text that CashierResultObserver.onError checks for.
        return if (amount > 0)
            ApiClient.create(OrderApi::class.java).preValidateWechat(params)
        else
            Observable.error(Throwable("flow_break"))
    }
}
