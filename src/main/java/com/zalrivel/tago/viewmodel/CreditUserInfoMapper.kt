/*
 * A stateless flatMap step shared through instance. It ignores the incoming JsonObject and returns
 * the quota info request, so it only serves to run that call after the previous one.
 */
package com.zalrivel.tago.viewmodel

import com.google.gson.JsonObject
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.model.CreditUserInfo
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class CreditUserInfoMapper : Function<JsonObject, Observable<CreditUserInfo>> {

    companion object {
        val instance = CreditUserInfoMapper()
    }

    override fun apply(it: JsonObject): Observable<CreditUserInfo> {
        return ApiClient.create(LoanApi::class.java).quotaInfo
    }

}
