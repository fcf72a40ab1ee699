/*
 * Backs the loan request form. The amount is entered as text, the term and purpose are chosen from
 * lists fetched from the dictionary and terms APIs, and command objects built with this model call
 * the companion's static hooks. validateAmountStep checks the amount while it is being edited, and
 * validateSubmit checks the whole form before submitLoan posts the application. Both checks clamp
 * the amount to a 500 floor and to a ceiling taken from the available cash credit, and write the
 * corrected text back into amount.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.lib.util.AppUtils
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.tago.Gota
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.model.DictInfo

class RequestLoanViewModel(application: Application) : BaseGotaViewModel(application) {
    val amount = MutableLiveData<String>()
    val termLiveData = MutableLiveData<Int>()
    val purposeCommand = ObservableValue<Action>(RequestLoanSecondStepCommand(this))
    val termCommand = ObservableValue<Action>(RequestLoanFirstStepCommand(this))
    val clearCommand = ObservableValue<Action>(RequestLoanClearAction(this))
    val submitCommand = ObservableValue<Action>(RequestLoanNavigationAction(this))

    var purposeOptions = emptyList<DictInfo>()
    var termOptions = emptyList<DictInfo>()
    var purpose: DictInfo? = null
    /**
     * Starts at 12, so validateSubmit's term == 0 check fails only after something sets the term
     * to 0.
     */
    var term = 12

    private fun submitLoan() {
        val params = LinkedHashMap<String, Any>().also {
            // amount and purpose are unwrapped with !!, so submitLoan depends on validateSubmit
            // having passed first.
            it["amount"] = amount.value!!.toDouble()
            it["purpose"] = purpose!!.desc
            it["term"] = term
            // Uses the IPv6 address when no IPv4 address is returned.
            it["userIP"] = AppUtils.getIPv4Address() ?: AppUtils.getIPv6Address()
        }
        ApiClient
            .create(LoanApi::class.java)
            .applyLoan(params)
            .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
            .subscribe(LoanAmountSubmitObserver(this))
    }

    private fun validateSubmit(): Boolean {
        if (amount.value.isNullOrEmpty()) {
            ToastUtils.show("请输入借款金额")
            return false
        }
        // For example "300" is replaced with "500" and the submit is refused, so the user has to
        // submit again.
        if (amount.value!!.toDouble() < 500) {
            amount.value = "500"
            ToastUtils.show("最低借款金额为500元")
            return false
        }

        // The ceiling is the available cash credit cut to an Int. With no credit info it is 0, and
        // a ceiling of 0 turns the upper check off.
        val max = Gota.instance.creditUserInfo?.run {
            cashCreditInfo?.available?.toInt()
        } ?: 0
        if (amount.value!!.toDouble() > max && max != 0) {
            amount.value = max.toString()
            ToastUtils.show("最高借款金额为${max}元")
            return false
        }

        if (term == 0) {
            ToastUtils.show("请选择借款期限")
            return false
        }
        if (purpose == null) {
            ToastUtils.show("请选择借款用途")
            return false
        }

        return true
    }

    private fun validateAmountStep(): Boolean {
        amount.value?.let {
            // An empty amount leaves only the let block, and a null amount skips it, so both
            // return true.
            if (it.isEmpty()) return@let
            // Cuts off the fraction, so "1250.7" becomes 1250.
            val amountInput = amount.value!!.toDouble().toInt()
            if (amountInput < 500) {
                amount.value = "500"
                ToastUtils.show("最低借款金额为500元")
                return false
            }
            val max = Gota.instance.creditUserInfo?.run {
                cashCreditInfo?.available?.toInt()
            } ?: 0
            if (amountInput > max && max != 0) {
                amount.value = max.toString()
                ToastUtils.show("最高借款金额为${max}元")
                return false
            }
            // Rounds down to a multiple of 100 and compares the result with the original text.
            // "1250.7" gives 1200 < 1250.7, so the amount becomes "1200"; "1300" gives 1300, which
            // is not less, so it passes.
            if (amountInput / 100 * 100 < it.toDouble()) {
                ToastUtils.show("请输入100的整数倍")
                amount.value = "${amountInput / 100 * 100}"
                return false
            }
        }
        return true
    }

    /**
     * Fetches the applyPurpose dictionary and hands it to LoanDictPeriodObserver.
     */
    private fun requestApplyPurpose() =
        ApiClient.create(LoanApi::class.java)
            .getDictList("applyPurpose")
            .compose(
                RxSchedulers.bindLifecycle(uc.lifecycleOwner)
            )
            .subscribe(LoanDictPeriodObserver(this))

    /**
     * Fetches the Cash loan terms and hands them to LoanDictTermObserver.
     */
    private fun requestLoanType() =
        ApiClient.create(LoanApi::class.java)
            .getTerms("Cash")
            .compose(
                RxSchedulers.bindLifecycle(uc.lifecycleOwner)
            )
            .subscribe(LoanDictTermObserver(this))

    /**
     * The commands' entry points: the checks, the submit and the two list requests.
     */
    companion object {
        @JvmStatic
        fun isAmountValid(model: RequestLoanViewModel) = model.validateAmountStep()

        @JvmStatic
        fun isSubmitValid(model: RequestLoanViewModel) = model.validateSubmit()

        @JvmStatic
        fun onSubmit(model: RequestLoanViewModel) = model.submitLoan()

        @JvmStatic
        fun onLoanType(model: RequestLoanViewModel) = model.requestLoanType()

        @JvmStatic
        fun onApplyPurpose(model: RequestLoanViewModel) = model.requestApplyPurpose()
    }
}
