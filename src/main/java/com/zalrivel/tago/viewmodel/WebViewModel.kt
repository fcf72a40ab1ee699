/*
 * Backs a web page for binding a bank card. onBindTypeSelected uses the type and the cached credit
 * info to choose an action. It may post the URL to urlLiveData, request a depository account
 * opening whose response goes to RedirectUrlObserver, or call the dialog. startInstalmentBind lets
 * static callers start that opening request.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.tago.Gota
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.dialog.ChooseDialog
import com.zalrivel.tago.enums.CmbcAccountStatus
import com.zalrivel.tago.enums.LoanType
import com.zalrivel.tago.model.CreditUserInfo

class WebViewModel(application: Application) : BaseGotaViewModel(application) {

    private var creditUserInfo: CreditUserInfo? = null
    private var redirectUrl: String? = null
    /**
     * The dialog is created on first access by DepositDialogFactory, which is given this view
     * model.
     */
    val mDialog: ChooseDialog by lazy(DepositDialogFactory(this))

    /**
     * 分期银行卡绑定
     */
    private fun requestInstalmentBind() {
        val params = mutableMapOf<String, Any>()
        params.put("businessType", LoanType.INSTALMENT.englishDesc)
        params.put("callBackUrl", "https://app.example")

        val request = ApiClient.create(LoanApi::class.java).openCmbcCard(params)
        // Scheduling and the loading event are applied through applySchedulers, and
        // RedirectUrlObserver receives the response.
        request.compose(RxSchedulers.applySchedulers(uc.loadingEvent)).subscribe(RedirectUrlObserver(this))
    }

    val urlLiveData = MutableLiveData<String>()

    companion object {
        @JvmStatic
        fun startInstalmentBind(viewModel: WebViewModel) = viewModel.requestInstalmentBind()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 根据绑卡类型处理：类型为空时直接使用url，
     * 存管类型按开户状态决定开户、使用url或显示对话框
     */
    fun onBindTypeSelected(type: String, url: String?) {
        this.redirectUrl = url
        // A null global creditUserInfo keeps the previously cached value. The depository branch's
        // !! therefore throws only if no value was ever cached.
        if (Gota.instance.creditUserInfo != null) {
            creditUserInfo = Gota.instance.creditUserInfo
        }

        //如果为空，表示使用浏览器跳转页面
        if (TextUtils.isEmpty(type)) {
            //url绑卡方式
            redirectUrl?.let {
                // This branch posts the url argument, while the depository branch posts the stored
                // redirectUrl; both hold the same value here.
                urlLiveData.postValue(url)
            }
        } else if (type == "depository") {
            //未开户，请求开户
            if (creditUserInfo!!.openCmbcBindCardStatus == CmbcAccountStatus.NO_OPEN_CMBC.type) {
                requestInstalmentBind()
            } else if (creditUserInfo!!.openCmbcBindCardStatus == CmbcAccountStatus.OPEN_CMBC_BIND.type) {
                //url绑卡方式
                redirectUrl?.let {
                    urlLiveData.postValue(it)
                }
            } else {
                //其他状态，显示对话框
                if (!mDialog.isShowing) {
                    mDialog.applySize()
                }
            }
        }
    }
}
