/*
 * Fetches the status of a cash loan application by loan number and passes the response to
 * RequestLendResultObserver2 together with this model. resultLiveData holds ApplyCreditEntity
 * values for the screen, and the two commands are built with this model.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.model.ApplyCreditEntity

class RequestLendResultViewModel(application: Application) : BaseViewModel(application) {
    private var loanNo: String? = null
    val resultLiveData = MutableLiveData<ApplyCreditEntity>()
    val retryCommand = ObservableValue<Action>(RequestLendResultRefreshAction(this))
    val loadCommand = ObservableValue<Action>(RequestLendResultExitAction(this))

    fun setLoanNo(loanNo: String?) {
        this.loanNo = loanNo
    }

    fun loadResult() {
        val params = LinkedHashMap<String, String>().also {
            it["businessType"] = "Cash"
            // The !! throws unless setLoanNo has been given a non-null value, so setLoanNo must be
            // called before loadResult.
            it["loanNo"] = loanNo!!
        }
        ApiClient.create(LoanApi::class.java)
            .getLoanApplyStatus(params)
            .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
            .subscribe(RequestLendResultObserver2(this))
    }
}
