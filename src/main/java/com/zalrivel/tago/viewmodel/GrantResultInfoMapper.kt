/*
 * Works as a flatMap step. It stores the incoming application info on GrantResultViewModel and
 * switches the chain to the quota info request, so the CreditUserInfo from that request is what
 * flows on.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.http.ApiClient
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.model.CreditApplyInfo
import com.zalrivel.tago.model.CreditUserInfo
import io.reactivex.Observable
import io.reactivex.functions.Function

class GrantResultInfoMapper(
        private val model: GrantResultViewModel
) : Function<CreditApplyInfo, Observable<CreditUserInfo>> {
    override fun apply(info: CreditApplyInfo): Observable<CreditUserInfo> {
        model.applyInfo = info
        return ApiClient.create(LoanApi::class.java).quotaInfo
    }
}
