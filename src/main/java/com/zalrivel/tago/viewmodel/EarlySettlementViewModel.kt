/*
 * Requests the early settlement figures for one loan, with settlementInfo holding an
 * EarlySettlementEntity and itemsList holding the repayment confirm command. Callers set
 * businessType and loanNo before calling queryEarlySettlement. EarlySettlementInfoSubscriber then
 * handles the response with this view model.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.enums.LoanType
import com.zalrivel.tago.model.EarlySettlementEntity

/**
 * 提前还款
 */
class EarlySettlementViewModel(application: Application)
    : BaseViewModel(application) {
    val itemsList = ObservableValue<Action>(RepaymentConfirmCommand(this))
    val settlementInfo = MutableLiveData<EarlySettlementEntity>()
    // 融资类型
    var businessType: Int = LoanType.CASH.type
    var loanNo: String = ""
    var installmentNum: Int = 0

    /**
     * 查询提前结清信息
     */
    fun queryEarlySettlement() {
        ApiClient.create(LoanApi::class.java)
            .calcPrepay(mutableMapOf<String, String>().apply {
                // The numeric business type is sent as its LoanType English description. For
                // example, LoanType.CASH.type is sent as LoanType.CASH.englishDesc.
                this["businessType"] = LoanType.fromType(businessType).englishDesc
                this["loanNo"] = loanNo
            })
            .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
            .subscribe(EarlySettlementInfoSubscriber(this))
    }

}
