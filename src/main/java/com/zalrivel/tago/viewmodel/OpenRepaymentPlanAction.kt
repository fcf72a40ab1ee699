/*
 * A bindable action that opens the repayment plan web page for the order's business id.
 */
package com.zalrivel.tago.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.tago.utils.UrlConfig

class OpenRepaymentPlanAction(private val viewModel: OrderDetailViewModel) : Action {

    override fun call() {
        val order = viewModel.order?.get()
        // Does nothing if there is no order or no businessId. For businessId "L1" the URL ends
        // "?loanNo=L1&businessType=Instalment", and the value is not URL-encoded.
        order?.businessId?.let {
            ARouter.getInstance().build("/activity/X5WebActivity")
                .greenChannel()
                .withString(
                    "url",
                    UrlConfig.getApiBaseUrl() + String.format(
                        "statics/loan/repaymentPlanList?loanNo=%s&businessType=%s",
                        it,
                        "Instalment"
                    )
                )
                .navigation()
        }
    }
}
