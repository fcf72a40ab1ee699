/*
 * Decides, inside an Rx chain, what follows a credit application lookup. A finished application is
 * published to applyLiveData and the chain ends. An application at identity verification continues
 * with a verify-token request on the io scheduler, and any other step ends the chain. The chain
 * ends through an error whose message is flow_break, a marker that downstream handlers can compare
 * against.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.http.ApiClient
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.enums.VerifyStep
import com.zalrivel.tago.model.CreditApplyInfo
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

class BasicInfoApplyMapper(
        private val model: BasicInfoViewModel,
        private val userId: Int
) : Function<CreditApplyInfo, Observable<CreditApplyInfo>> {

    override fun apply(t: CreditApplyInfo): Observable<CreditApplyInfo> {
        return if (t.applyStep == VerifyStep.COMPLETE.type) {
            //认证已完成
            model.applyLiveData.value = t
            Observable.error(Throwable("flow_break"))
        } else if (t.applyStep == VerifyStep.IDENTITY_VERIFICATION.type) {
            ApiClient.create(LoanApi::class.java).getVerifyToken(userId, t.applyId)
                    .subscribeOn(Schedulers.io())
        } else {
            // Other steps also end with flow_break, but leave applyLiveData untouched.
            Observable.error(Throwable("flow_break"))
        }
    }

}
