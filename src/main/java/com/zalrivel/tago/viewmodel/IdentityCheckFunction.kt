/*
 * Used as a flat-map step after an identity check. A successful or still-processing status
 * continues into a credit submission request, and any other status ends the stream with an error.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.http.ApiClient
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.enums.ResultStatus2
import com.zalrivel.tago.model.CreditApplyInfo
import io.reactivex.Observable
import io.reactivex.functions.Function

class IdentityCheckFunction(private val viewModel: BasicInfoViewModel, private val userId: Int) :
    Function<CreditApplyInfo, Observable<CreditApplyInfo>> {

    override fun apply(it: CreditApplyInfo): Observable<CreditApplyInfo> {
        return if (it.applyStatus == ResultStatus2.SUCCESS.type ||
            it.applyStatus == ResultStatus2.PROCESSING.type) {
            val map = HashMap<String, Any>()
            // Throws if applyLiveData has no value yet, so the application must be loaded before
            // this step runs.
            map["applyId"] = viewModel.applyLiveData.value!!.applyId
            map["userId"] = userId

            ApiClient.create(LoanApi::class.java).submitCredit(map)
        } else {
            // The subscriber's error handler receives this fixed message.
            Observable.error<CreditApplyInfo>(Throwable("识别失败"))
        }
    }
}
