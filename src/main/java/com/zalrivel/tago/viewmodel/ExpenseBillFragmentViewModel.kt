/*
 * Backs a bill list for one loan state, where the constructor's state also serves as the loan type
 * for single-term requests. loadPlans fetches the bill list for ExpenseBillListSubscriber, and
 * convertPlans turns the bills into RepaymentPlan rows. loadPlan fetches single terms on demand,
 * checking planMap first. When the event bus posts an EmptyRecord, ExpenseBillRefreshConsumer runs
 * one second later, tied to the lifecycle owner. The companion functions expose the private
 * loader, the cache and the converter to code outside the class.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData

import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.bus.EventBus
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.enums.LoanType
import com.zalrivel.tago.model.AresBillInfo
import com.zalrivel.tago.model.EmptyRecord
import com.zalrivel.tago.model.RepaymentPlan

import java.util.concurrent.TimeUnit

class ExpenseBillFragmentViewModel(application: Application, state: Int) : BaseViewModel(application) {

    /**
     * Loan state this list shows; loadPlan also passes it to LoanType.fromType.
     */
    val state: Int

    val loading: MutableLiveData<Boolean>
    val checkAllStatus: MutableLiveData<Boolean>
    @get:JvmName("isAllSelected")
    var allSelected: Boolean = false
    val refreshCommand: ObservableValue<Action>
    val planListLive: MutableLiveData<List<RepaymentPlan>>

    var planList: List<RepaymentPlan>
    /**
     * Keys have the form "loanNo-term", for example "L100-3". loadPlan reads this map, and
     * getPlanMap hands it out as a read-only Map.
     */
    private val planMap: MutableMap<String, RepaymentPlan> = mutableMapOf()

    init {
        loading = MutableLiveData()
        checkAllStatus = MutableLiveData()
        refreshCommand = ObservableValue(ExpenseBillReloadCommand(this))
        planListLive = MutableLiveData()
        planList = emptyList()
        this.state = state
    }

    override fun registerRxBus() {
        super.registerRxBus()
        // The one-second delay postpones each refresh after an EmptyRecord, and bindLifecycle
        // limits the subscription to uc.lifecycleOwner.
        EventBus.getDefault().toObservable(EmptyRecord::class.java)
                .delay(1L, TimeUnit.SECONDS)
                .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
                .subscribe(ExpenseBillRefreshConsumer(this))
    }

    override fun removeRxBus() {
        super.removeRxBus()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun loadPlans() {
        ApiClient.create(LoanApi::class.java).getBillList().compose(RxSchedulers.applySchedulers()).subscribe(ExpenseBillListSubscriber(this))
    }

    /**
     * With cursor false, each bill's own planList items are kept, mutated in place and stamped
     * with the parent's name, vendor, terms, amounts and status, so every term becomes a row. With
     * cursor true, each bill yields one fresh RepaymentPlan carrying the same fields. For example,
     * two bills of three terms each give six rows in the first case and two in the second.
     */
    private fun convertPlans(aresBillInfos: List<AresBillInfo>, cursor: Boolean): List<RepaymentPlan> {

        val planList = mutableListOf<RepaymentPlan>()

        aresBillInfos.forEach { billInfo ->
            if (!cursor) {
                val billName = billInfo.name
                billInfo.planList.forEach { plan ->
                    plan.name = billName
                    plan.vendor = billInfo.vendor
                    plan.totalTerm = billInfo.totalTerm
                    plan.loanNo = billInfo.loanNo
                    plan.currentTerm = billInfo.currentTerm
                    plan.bankNo = billInfo.bankNo
                    plan.repayTime = billInfo.repayTime
                    plan.repayAmount = billInfo.repayAmount
                    plan.debtAmount = billInfo.debtAmount
                    plan.billStatus = billInfo.billStatus
                    plan.origAmount = billInfo.origAmount
                    planList.add(plan)
                }
            } else {
                RepaymentPlan().also { repaymentPlan ->
                    repaymentPlan.name = billInfo.name
                    repaymentPlan.vendor = billInfo.vendor
                    repaymentPlan.totalTerm = billInfo.totalTerm
                    repaymentPlan.loanNo = billInfo.loanNo
                    repaymentPlan.currentTerm = billInfo.currentTerm
                    repaymentPlan.bankNo = billInfo.bankNo
                    repaymentPlan.repayTime = billInfo.repayTime
                    repaymentPlan.repayAmount = billInfo.repayAmount
                    repaymentPlan.debtAmount = billInfo.debtAmount
                    repaymentPlan.billStatus = billInfo.billStatus
                    repaymentPlan.origAmount = billInfo.origAmount
                    planList.add(repaymentPlan)
                }
            }
        }
        return planList
    }

    /**
     * A cache hit calls back synchronously. A miss sends businessType, loanNo and term, shows the
     * loading event, and passes the key and the callback to ExpensePlanSubscriber.
     */
    fun loadPlan(loanNo: String, index: Int, callback: (RepaymentPlan) -> Unit) {
        val key = "$loanNo-$index"
        // Terms already fetched are served from the cache
        if (planMap.containsKey(key)) {
            callback.invoke(planMap[key]!!)
        } else {
            val hashMap: LinkedHashMap<String, Any> = LinkedHashMap()
            // state is used as the loan type here.
            hashMap.put("businessType", LoanType.fromType(state).englishDesc)
            hashMap.put("loanNo", loanNo)
            hashMap.put("term", index)
            ApiClient.create(LoanApi::class.java)
                    .getRepaymentTerm(hashMap)
                    .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                    .subscribe(ExpensePlanSubscriber(this, key, callback))
        }
    }

    companion object {
        @JvmStatic
        fun refreshPlans(expenseBillFragmentViewModel: ExpenseBillFragmentViewModel) {
            expenseBillFragmentViewModel.loadPlans()
        }

        @JvmStatic
        fun getPlanMap(expenseBillFragmentViewModel: ExpenseBillFragmentViewModel): Map<String, RepaymentPlan> {
            return expenseBillFragmentViewModel.planMap
        }

        @JvmStatic
        fun toPlanList(expenseBillFragmentViewModel: ExpenseBillFragmentViewModel, aresBillInfos: List<AresBillInfo>, z: Boolean): List<RepaymentPlan> {
            return expenseBillFragmentViewModel.convertPlans(aresBillInfos, z)
        }
    }
}
