/*
 * Backs the basic-info step of a credit application, where the page binds the name, ID card and
 * contact fields. checkInput validates those fields in order and stops at the first failure with a
 * toast. onAuditResult passes an accepted audit on to submitApplication, which reads the verify
 * result and flat-maps it into IdentityCheckFunction. submitCreditData posts the form and
 * flat-maps the reply through BasicInfoApplyMapper. Both need the logged-in user and applyLiveData
 * set beforehand, because they dereference them with !!. Each request is bound to the lifecycle
 * owner, and its result goes to a helper subscriber that is given this view model.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.alibaba.security.rp.RPSDK
import com.google.gson.Gson
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.lib.util.ValidatorUtils
import com.zalrivel.tago.Gota
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.model.ContactEntity
import com.zalrivel.tago.model.ContractInfo
import com.zalrivel.tago.model.CreditApplyInfo
import com.zalrivel.tago.model.DictInfo
import com.zalrivel.tago.model.DictInfoList
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class BasicInfoViewModel(application: Application) : BaseGotaViewModel (application){

    var items: List<DictInfo> = emptyList()
    var relationOptions :List<ContractInfo> = emptyList()
    /**
     * Command objects bound to the page each wrap a helper holding this view model, so the helper
     * can call back into it.
     */
    val submitCommand = ObservableValue<Action>(BasicInfoSubmitCommand(this))
    val submitting = MutableLiveData<Boolean>()
    private val resetCommand = ObservableValue<Action>(NoOpCommand.INSTANCE)
    val confirmCommand = ObservableValue<Action>(BasicInfoCallback(this))
    val resultLiveData = MutableLiveData<Boolean>()
    val nameField =ObservableField<String>()
    val idCardField = ObservableField<String>()
    val contactEntity = ObservableField(ContactEntity())
    val applyLiveData = MutableLiveData<CreditApplyInfo>()
    /**
     * When set, onDestroy also clears the loading state.
     */
    var needsCleanup = false

    private fun checkInput() :Boolean{
        // 验证姓名
        val name = nameField.get()
        // Only null or empty is caught here, so a whitespace-only name reaches isChinese, unlike
        // the ID and mobile checks below, which also reject blanks.
        if (name.isNullOrEmpty()) {
            ToastUtils.show("请输入真实姓名")
            return false
        }
        if (!ValidatorUtils.isChinese(name)) {
            ToastUtils.show("请输入正确的姓名")
            return false
        }

        // 验证身份证号
        val idCard = idCardField.get()
        if (idCard.isNullOrEmpty() || idCard.isBlank()) {
            ToastUtils.show("请输入身份证号")
            return false
        }
        // An ID is rejected only if it fails both the 15-character and 18-character format checks.
        if (!ValidatorUtils.isIdCard15(idCard) && !ValidatorUtils.isIdCard18(idCard)) {
            ToastUtils.show("请输入正确的身份证号")
            return false
        }

        // 验证联系人姓名
        val contactName = contactEntity.get()?.contactName
        if (contactName.isNullOrEmpty()) {
            ToastUtils.show("请输入联系人姓名")
            return false
        }
        if (!ValidatorUtils.isChinese(contactName)) {
            ToastUtils.show("请输入正确的联系人姓名")
            return false
        }

        // 验证联系人手机号
        val contactMobile = contactEntity.get()?.contactMobile
        if (contactMobile.isNullOrEmpty() || contactMobile.isBlank()) {
            ToastUtils.show("请输入联系人手机号")
            return false
        }
        if (!ValidatorUtils.isMobilePhone(contactMobile)) {
            ToastUtils.show("请输入正确的联系人手机号")
            return false
        }

        // 验证联系人关系
        val relationShip = contactEntity.get()?.contactRelationShip
        // Only presence is checked; the value is not compared against relationOptions.
        if (relationShip.isNullOrEmpty()) {
            ToastUtils.show("请选择联系人关系")
            return false
        }

        return true
    }
    companion object {
        @JvmStatic
        fun checkInput(viewModel: BasicInfoViewModel): Boolean = viewModel.checkInput()

        @JvmStatic
        fun submitInput(viewModel: BasicInfoViewModel) {
            // submitInput does not run checkInput itself, so callers must validate first.
            viewModel.loadCreditInfo()
        }
    }

    private fun loadCreditInfo() {
        ApiClient.create(LoanApi::class.java)
            .creditContracts
            .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
            .subscribe(BasicInfoContractSubscriber(this))
    }


    fun loadRelationAndOptions() {
        // zip emits only once both the apply request and the relationship dictionary have arrived,
        // and BasicInfoCombiner merges them into one CreditApplyInfo; if either request fails, the
        // combined stream errors.
        Observable.zip<CreditApplyInfo, DictInfoList, CreditApplyInfo>(
            ApiClient.create(LoanApi::class.java).applyCredit(),
            ApiClient.create(LoanApi::class.java).getDictList("relationShip"),
            BasicInfoCombiner (this)
        )
            .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
            .subscribe(BasicInfoSubscriber(this))
    }
    /**
     * Reloads only the relationship dictionary, without a new apply request.
     */
    fun loadRelationship() {
        ApiClient.create(LoanApi::class.java)
            .getDictList("relationShip")
            .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
            .subscribe(BasicInfoDictSubscriber(this))
    }


    fun onRefresh() {

    }
    fun submitApplication() {
        // Both !! throw NullPointerException if no user is logged in or the apply info has not
        // loaded yet.
        val userId = Gota.instance.userInfo!!.userId
        val applyId = applyLiveData.value!!.applyId

        ApiClient.create(LoanApi::class.java)
            .getVerifyResult(userId, applyId)
            .flatMap (IdentityCheckFunction (this,userId))
            .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
            .subscribe(BasicInfoUpdateSubscriber(this))
    }

    fun submitCreditData() {

        val userId = Gota.instance.userInfo!!.userId

        val map = HashMap<String,Any>()

        map["applyId"] = applyLiveData.value!!.applyId
        // The contact is serialized to one JSON string and sent as a single field, while the other
        // fields go as plain values.
        map["creditData"] = Gson().toJson(contactEntity.get()!!)
        map["idCard"] = idCardField.get()!!
        map["mobile"] = Gota.instance.userInfo!!.mobile!!
        map["name"] = nameField.get()!!

        ApiClient.create(LoanApi::class.java)
            .submitBasicInfo(map)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(  BasicInfoApplyMapper (this,userId))
            .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
            .subscribe(BasicInfoObserver(this))
    }

    fun onAuditResult(result: RPSDK.AUDIT) {
        // IN_AUDIT is treated like PASS and submits. FAIL and EXCEPTION show a toast and then end
        // loading, and NOT ends loading silently. Any other value is ignored.
        when (result) {
            RPSDK.AUDIT.AUDIT_IN_AUDIT,RPSDK.AUDIT.AUDIT_PASS -> submitApplication()
            RPSDK.AUDIT.AUDIT_FAIL,RPSDK.AUDIT.AUDIT_EXCEPTION ->{
                ToastUtils.show("认证失败")
                onAuditFailed()
            }
            RPSDK.AUDIT.AUDIT_NOT -> onAuditFailed()
            else -> {}
        }
    }

    /**
     * The face check or its submission failed: loading ends and the form stays for another try.
     */
    fun onAuditFailed() {
        hideLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (needsCleanup) {
            setLoadingState(false)
        }
    }
}
