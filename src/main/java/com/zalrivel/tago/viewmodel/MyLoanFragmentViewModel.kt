/*
 * Holds loan list state. reloadLoans is reachable from the load command, which is built with this
 * model. It fetches the user's debts through LoanApi and passes them to MyLoanDataSubscriber.
 * isStale compares the clock with lastLoadTime, which is public and never updated in this class.
 * The constructor stores the requested state and creates an item binder.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.tago.adapter.MyOrderItemBinder
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.model.DebtLoanEntity

class MyLoanFragmentViewModel constructor(application: Application, state: Int?) : BaseViewModel(application) {
    private val loanList: ObservableList<MyOrderItem?> = ObservableArrayList()

    private var loan: DebtLoanEntity? = null

    private var successState = MutableLiveData<Boolean>()
    private var errorState = MutableLiveData<Boolean>()

    var lastLoadTime: Long = 0
    private val loading = MutableLiveData<Boolean>()

    private var loadCommand: ObservableValue<Action?> = ObservableValue(MyLoanRefreshCommand(this))
    private val repository: MyOrderItemBinder
    private var loanState: Int? = null

    fun getLoan(): DebtLoanEntity? {
        return loan
    }

    fun getSuccessState(): MutableLiveData<Boolean> {
        return successState
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getLoadCommand(): ObservableValue<Action?> {
        return loadCommand
    }

    private fun fetchLoans() {
        ApiClient.create(LoanApi::class.java)
                .userDebts
                .compose(RxSchedulers.applySchedulers())
                .subscribe(MyLoanDataSubscriber(this))
    }

    fun isStale(): Boolean {
        // 5 * 60 * 1000 is five minutes in milliseconds. While lastLoadTime is still 0, the
        // difference is the whole epoch time, so a model that has never loaded counts as stale.
        if (System.currentTimeMillis() - lastLoadTime > 5 * 60 * 1000) {
            return true
        }
        return loanList.size == 0 && System.currentTimeMillis() - lastLoadTime > 5 * 60 * 1000
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /** 设置Loan  */
    fun setLoan(loan: DebtLoanEntity?) {
        this.loan = loan
    }

    companion object {
        @JvmStatic
        fun reloadLoans(model: MyLoanFragmentViewModel) {
            model.fetchLoans()
        }
    }

    /**
     * This block runs after the property initializers above. loanState receives the constructor's
     * state, which may be null.
     */
    init {
        repository = MyOrderItemBinder()
        loanState = state
    }
}
