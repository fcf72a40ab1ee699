/*
 * Holds one loan's repayment-plan detail. The static requestDetail reaches the private loader,
 * which requests the plan by loanNo and a business type derived from type, and
 * ExpenseBillDetailSubscriber receives the result. loanNo, type and vendor must be set before
 * loading or settling; they default to an empty loan number, the cash loan type and 0.
 */
package com.zalrivel.tago.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.enums.LoanState
import com.zalrivel.tago.enums.LoanType
import com.zalrivel.tago.model.RepaymentPlan
import com.zalrivel.tago.model.RepaymentPlanEntity

class ExpenseBillDetailViewModel(application: Application) : BaseViewModel(application) {
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val submitCommand: ObservableValue<Action> = ObservableValue(ExpenseBillDetailRefreshCommand(this))
    var loanNo: String
    val bill: MutableLiveData<RepaymentPlanEntity> = MutableLiveData<RepaymentPlanEntity>()

    var type: Int
    var vendor: Int = 0

    init {
        loanNo = ""
        type = LoanType.CASH.type
    }

    @SuppressLint("CheckResult")
    private fun loadDetail() {
        val hashMap: LinkedHashMap<String, String> = LinkedHashMap()
        // fromType maps the numeric type to its enum, and that enum's englishDesc is sent as the
        // business type.
        hashMap.put("businessType", LoanType.fromType(type).englishDesc)
        hashMap.put("loanNo", loanNo)
        ApiClient.create(LoanApi::class.java)
                .getRepaymentPlan(hashMap)
                .compose(RxSchedulers.applySchedulers<RepaymentPlanEntity>())
                .subscribe(ExpenseBillDetailSubscriber(this))
    }

    /**
     * Does nothing while bill or its plan list is missing or empty; otherwise it opens early
     * settlement with loanNo, type and vendor.
     */
    fun settleEarly() {
        if (bill.value != null) {
            if (bill.value!!.planList != null && bill.value!!.planList!!.isNotEmpty()) {
                // An overdue term blocks early settlement
                for (next in bill.value!!.planList!!) {
                    if (next.overdue == LoanState.OVERDUE.type) {
                        ToastUtils.show("订单存在逾期未还,不能提前结清")
                        return
                    }
                }
                ARouter.getInstance().build("/activity/EarlySettlementActivity").greenChannel()
                        .withString("loanNo", loanNo).withInt("type", type)
                        .withInt("vendor", vendor).navigation()
            }
        }
    }

    /**
     * bill and its plan list must both be loaded and index must be in range, or this throws.
     */
    fun getRepaymentPlan(index: Int): RepaymentPlan {
        return bill.value!!.planList!![index]
    }

    companion object {
        /**
         * Exposes the private loader to callers outside the class.
         */
        @JvmStatic
        fun requestDetail(expenseBillDetailViewModel: ExpenseBillDetailViewModel) {
            expenseBillDetailViewModel.loadDetail()
        }
    }
}
