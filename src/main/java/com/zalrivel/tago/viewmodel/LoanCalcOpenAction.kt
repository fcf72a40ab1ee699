/*
 * Opens the loan calculation page in the web activity for the current loan; when there is no loan
 * or no loanNo, it does nothing.
 */
package com.zalrivel.tago.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.tago.utils.UrlConfig

internal class LoanCalcOpenAction(private val viewModel: LoanSignViewModel) : Action {

    override fun call() {
        val loanNo = viewModel.loan?.loanNo ?: return
        // loanNo is formatted into the query string that follows the API base URL.
        ARouter.getInstance()
                .build("/activity/X5WebActivity")
                .greenChannel()
                .withString("url", UrlConfig.getApiBaseUrl() + String.format("statics/loan/calcList?businessType=Cash&loanNo=%s", loanNo))
                .navigation()
    }

}
