/*
 * Drives loan contract signing. All three requests read loan!!.loanNo, so loan must be set before
 * any of them runs or they throw. requestSignUrl queries card opening, passes the same parameter
 * map to WithdrawAuthCheckMapper, resolves a redirect and hands the result to
 * ContractSignObserver. submitLoan and cancelLoan each send one request and pass this model to
 * their observer. Every request is bound to the lifecycle owner.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.model.ApplyCreditEntity
import com.zalrivel.tago.model.ContractInfo
import com.zalrivel.tago.model.PreviewEntity
import kotlin.jvm.internal.Ref

/**
 * 签署合同的ViewModel
 */
class LoanSignViewModel(application: Application) : BaseGotaViewModel(application) {

    /**
     * 注册信息
     */
    var loan: ApplyCreditEntity? = null

    /**
     * 签署状态
     */
    val signStatusLiveData = MutableLiveData<PreviewEntity>()

    /**
     * 签署字段
     */
    var signFields = emptyList<ContractInfo>()

    /**
     * 加载状态
     */
    val loadingState = MutableLiveData<Boolean>()

    /**
     * Plain flag with no reads or writes in this class.
     */
    var submitting = false

    /**
     * 注册申请行为触发
     * Type: [LoanSignCheckAction]
     */
    val submitCommand = ObservableValue<Action>(LoanSignCheckAction(this))

    val resignCommand = ObservableValue<Action>(LoanCalcOpenAction(this))

    private fun requestSignUrl() {
        // the mapper below receives the holder of the request parameters
        val params = Ref.ObjectRef<MutableMap<String, Any?>>()
        params.element = LinkedHashMap<String, Any?>().apply {
            put("businessType", "Cash")
            put("loanNo", loan!!.loanNo)
            // The callback URL is fixed and does not depend on the loan.
            put("callBackUrl", "https://shop.example")
        }
        val api = ApiClient.create(LoanApi::class.java)
        // The same map instance goes to the first request and to WithdrawAuthCheckMapper, so the
        // mapper sees these exact parameters, including any later changes to them.
        api.queryOpenCard(params.element)
                .flatMap(WithdrawAuthCheckMapper(params.element))
                .flatMap(RedirectResolverMapper.instance)
                .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
                .subscribe(ContractSignObserver(this))
    }

    /**
     * 签名提交
     */
    fun submitLoan() {
        // The preview request sends businessType and loanNo, and its result goes to
        // LoanSignObserver.
        val params = LinkedHashMap<String, Any?>().apply {
            put("businessType", "Cash")
            put("loanNo", loan!!.loanNo)
        }
        val api = ApiClient.create(LoanApi::class.java)
        api.previewLoan(params)
                .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
                .subscribe(LoanSignObserver(this))
    }

    /**
     * 取消放款
     */
    fun cancelLoan() {
        // Only loanNo is sent, with no businessType.
        val params = LinkedHashMap<String, Any?>()
        params["loanNo"] = loan!!.loanNo
        val api = ApiClient.create(LoanApi::class.java)
        api.signLoan(params)
                .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
                .subscribe(RequestLendResultObserver(this))
    }

    companion object {

        @JvmStatic
        fun requestSignUrlFor(model: LoanSignViewModel) {
            model.requestSignUrl()
        }
    }
}
