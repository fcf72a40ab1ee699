/*
 * Uses the withdraw authorisation flag to decide whether the chain calls openCmbcCard with the
 * held params map. Both branches yield a JsonObject, so later steps run either way.
 */
package com.zalrivel.tago.viewmodel

import com.google.gson.JsonObject
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.model.CmbcStatus
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * The map is kept by reference, so any entries the caller changes before apply runs are the ones
 * sent.
 */
internal class WithdrawAuthCheckMapper(private val paramsRef: MutableMap<String, Any?>)
    : Function<CmbcStatus, Observable<JsonObject>> {

    override fun apply(it: CmbcStatus): Observable<JsonObject> {
        //未授权提现时，发起请求
        return if (!it.withdrawAuthStatus) {
            ApiClient.create(LoanApi::class.java).openCmbcCard(paramsRef)
        } else
        //已授权，直接返回空结果
            Observable.just(JsonObject())
    }
}
