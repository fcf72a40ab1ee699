/*
 * Decides, as an Rx mapping function from a JsonObject to an Observable, whether to go on to
 * Alipay pre-validation. A threshold above zero calls OrderApi.preValidateAlipay with paramsRef.
 * Zero or a negative threshold fails with a flow_break error, which is the message
 * PayPageCallback.onError routes on.
 */
package com.zalrivel.tago.viewmodel

import com.google.gson.JsonObject
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.tago.api.OrderApi
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class QueryThresholdMapper(private val threshold: Double,
                                    private val paramsRef: HashMap<String, Any>) : Function<JsonObject, Observable<JsonObject>> {
    @Throws(Exception::class)
    override fun apply(it: JsonObject): Observable<JsonObject> {
        return if (threshold > 0.0) {
            ApiClient.create(OrderApi::class.java)
                .preValidateAlipay(paramsRef)
        } else {
            Observable.error(Throwable("flow_break"))
        }
    }

}
