/*
 * Used as an Rx flatMap step: saves the fetched CreditUserInfo on the Gota singleton, then
 * requests a credit application unless the cash credit status already equals SUCCESS, in which
 * case it emits a "flow_break" error.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.http.ApiClient
import com.zalrivel.tago.Gota
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.enums.AuthState
import com.zalrivel.tago.model.CreditApplyInfo
import com.zalrivel.tago.model.CreditUserInfo
import io.reactivex.Observable
import io.reactivex.functions.Function

object CreditStatusChecker : Function<CreditUserInfo, Observable<CreditApplyInfo>> {

    override fun apply(response: CreditUserInfo): Observable<CreditApplyInfo> {
        Gota.instance.creditUserInfo = response

        // A null status falls back to INIT's type before the comparison.
        return if (response.cashCreditInfo?.creditStatus ?: AuthState.INIT.type != AuthState.SUCCESS.type) {
            ApiClient.create(LoanApi::class.java).applyCredit()
        } else Observable.error(Throwable("flow_break"))
    }
}
