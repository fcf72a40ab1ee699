/*
 * Drives the loan tab. It loads quota data for a signed-in user and otherwise marks the page
 * empty. The load is private and is reached through the companion, which also lets outside code
 * set the private loanInfo and loanId. The quota response passes through CreditStatusChecker in a
 * flatMap before LoanResultSubscriber, which gets this model. On start or resume, a set loggedIn
 * flag posts the empty state once and then clears the flag.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.tago.Gota
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.model.CreditApplyInfo

class LoanFragmentViewModel(application: Application) : BaseGotaViewModel(application) {

    val emptyState = MutableLiveData<Boolean>()

    /** 顶部的信息 */
    private var loanInfo: CreditApplyInfo? = null
    /**
     * Starts as an empty string and changes only through setLoanId.
     */
    private var loanId = ""

    /**
     * Type: [LoanFragmentRefreshAction]
     */
    val refreshCommand = ObservableValue<Action>(LoanFragmentRefreshAction(this))

    /**
     * Type: [OpenLoanIntroAction]
     */
    val quotaCommand = ObservableValue<Action>(OpenLoanIntroAction.INSTANCE)// 额度

    /**
     * Type: [OpenMyLoanAction]
     */
    val repayCommand = ObservableValue<Action>(OpenMyLoanAction.INSTANCE)

    /**
     * Type: [OpenBorrowingBillAction]
     */
    val signCommand = ObservableValue<Action>(OpenBorrowingBillAction.INSTANCE)//借款

    /**
     * Type: [OpenCreditTransparentAction]
     */
    val moreCommand = ObservableValue<Action>(OpenCreditTransparentAction.INSTANCE)

    /**
     * 加载贷款数据
     */
    private fun loadLoans() {
        // With no user signed in, no request is sent and the empty state is shown instead.
        if (Gota.instance.userInfo != null) {

            val api = ApiClient.create(LoanApi::class.java)
            api.quotaInfo
                    .flatMap(CreditStatusChecker)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(LoanResultSubscriber(this))
        } else {
            emptyState.postValue(true)
        }
    }

    companion object {

        @JvmStatic
        fun loadLoansFor(model: LoanFragmentViewModel) {
            model.loadLoans()
        }

        fun setLoanInfo(model: LoanFragmentViewModel, h: CreditApplyInfo?) {
            model.loanInfo = h
        }

        fun setLoanId(model: LoanFragmentViewModel, i: String) {
            model.loanId = i
        }
    }

    override fun onStart() {
        super.onStart()
        // Clearing the flag after posting means only the first of onStart or onResume reacts to a
        // given login, and the other sees false.
        if (loggedIn) {
            emptyState.postValue(true)
            loggedIn = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (loggedIn) {
            emptyState.postValue(true)
            loggedIn = false
        }
    }
}
