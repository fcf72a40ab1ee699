/*
 * Works as an RxJava flatMap step after a credit apply query. A SUCCESS or PROCESSING status
 * continues the chain with a credit submission. Any other status ends the chain with the error
 * 识别失败.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.http.ApiClient
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.enums.ResultStatus2
import com.zalrivel.tago.model.CreditApplyInfo
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.HashMap

internal class ApplyStatusMapper(private val viewModel: CreditTransparentViewModel,
                        private val userIdRef: Int) : Function<CreditApplyInfo, Observable<CreditApplyInfo>> {
    override fun apply(it: CreditApplyInfo): Observable<CreditApplyInfo> {
        return if (it.applyStatus == ResultStatus2.SUCCESS.type
                || it.applyStatus == ResultStatus2.PROCESSING.type) {
            val params = HashMap<String, Any>()
            // applyId is read from the view model's applyInfo rather than from the incoming item.
            // applyInfo must therefore be set before this step runs, or the !! throws.
            params.put("applyId", viewModel.applyInfo!!.applyId)
            params.put("userId", userIdRef)
            ApiClient.create(LoanApi::class.java).submitCredit(params)
        } else {
            Observable.error(Throwable("识别失败"))
        }
    }

}
