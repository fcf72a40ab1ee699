/*
 * After the lend request succeeds, clears submitting and opens the lend result screen with the
 * sign status value and the loan number.
 */
package com.zalrivel.tago.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.zalrivel.lib.net.callback.HttpCallback
import java.io.Serializable

class RequestLendResultObserver(private val viewModel: LoanSignViewModel) : HttpCallback<JsonObject?>() {
    override fun onSuccess(t: JsonObject?) {
        viewModel.submitting = false

        ARouter.getInstance().build("/activity/RequstLendResutlActivity")
                .withSerializable("previewEntity", viewModel.signStatusLiveData.value!! as Serializable)
                .withString("loanNo",viewModel.loan!!.loanNo)
                .greenChannel()
                .navigation()
    }

    override fun onError(tip: String) {
    }
}
