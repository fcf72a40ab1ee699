/*
 * Stores a freshly loaded cashier entity on CashierConsoleViewModel, refreshes the instalment text
 * from the chosen payment mode and the order amount, and then switches the stream to a new quota
 * request. It is used in a flatMap, so the CreditUserInfo from LoanApi.quotaInfo replaces the
 * cashier entity downstream.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.http.ApiClient
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.model.CashierConsoleEntity
import com.zalrivel.tago.model.CreditUserInfo
import com.zalrivel.tago.utils.MoneyFormatter
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

internal class CashierRefreshMapper(private val viewModel: CashierConsoleViewModel) : Function<CashierConsoleEntity, ObservableSource<CreditUserInfo>> {

    override fun apply(it: CashierConsoleEntity): Observable<CreditUserInfo> {
        viewModel.order = it
        // Order state is applied only when alreadyTerm is non-zero; a zero value keeps whatever
        // state the view model already holds.
        if (it.alreadyTerm != 0) {
            CashierConsoleViewModel.applyOrderStateOf(viewModel, it)
        }

        viewModel.order = it
        // A paymentMode of -1 means no payment method is chosen, so a prompt is shown instead of a
        // total; otherwise the total reads from the order stored just above.
        if (viewModel.paymentMode == -1) {
            viewModel.instalmentText.set("请选择支付方式")
        } else {
            viewModel.instalmentText.set("合计" + MoneyFormatter.formatYuanTwoDecimals(viewModel.order!!.amount))
        }
        // 重新请求配置
        val api = ApiClient.create(LoanApi::class.java)
        // The request is only scheduled on the io thread here, and the caller decides where
        // results are observed.
        return api.quotaInfo.subscribeOn(Schedulers.io())
    }
}
