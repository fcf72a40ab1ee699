/*
 * Decides where the user goes next in the credit application, for the cash or the instalment
 * product as chosen by cashLoan. checkCreditAndNavigate is the entry point. It reads that
 * product's credit status from creditUserInfo. When the status is neither approved nor under
 * review, it routes by the loaded applyInfo, or asks the server for the application if none is
 * loaded. Routing, face verification and result queries all go through LoanApi requests whose
 * observers receive this view model. Methods that dereference applyInfo or Gota.instance.userInfo
 * with !! throw a NullPointerException when either is unset.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.security.rp.RPSDK
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.tago.Gota
import com.zalrivel.tago.activity.LoginV2Activity
import com.zalrivel.tago.activity.RequestLoanActivity
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.enums.ApplyStatus
import com.zalrivel.tago.enums.AuthState
import com.zalrivel.tago.enums.LoanType
import com.zalrivel.tago.enums.VerifyStep
import com.zalrivel.tago.model.CreditApplyInfo
import com.zalrivel.tago.model.CreditUserInfo

class CreditTransparentViewModel(application: Application)
    : BaseGotaViewModel(application) {

    val loadingState = MutableLiveData<Boolean>()

    /**
     * Receives the VerifyStep type, IDENTITY_VERIFICATION or COMPLETE, that navigateByApplyStep
     * posts for a resumable application, so the view reacts instead of this class navigating.
     */
    val stepState = MutableLiveData<Int>()

    /**
     * Null until assigned. checkCreditAndNavigate queries the server while it is null, and every
     * other method that reads it throws if it is null.
     */
    var applyInfo: CreditApplyInfo? = null

    var statusText = ""

    /**
     * True reads cashCreditInfo and routes with LoanType.CASH; false reads instCreditInfo and uses
     * LoanType.INSTALMENT.
     */
    var cashLoan = false

    /**
     * Read once from Gota.instance when the view model is created, so a later reassignment of
     * Gota.instance.creditUserInfo does not reach this field.
     */
    var creditUserInfo: CreditUserInfo? = Gota.instance.creditUserInfo

    fun submitApply() {
        val loanApi = ApiClient.create(LoanApi::class.java)
        // Both ids are required, so a missing applyInfo or a logged-out user throws here before
        // any request is sent.
        val params = mutableMapOf<String, Any>().apply {
            this["applyId"] = applyInfo!!.applyId
            this["userId"] = Gota.instance.userInfo!!.userId
        }
        loanApi.cancelCredit(params)
            .flatMap(CreditUserInfoMapper.instance)
            .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
            .subscribe(CreditInfoObserver(this))
    }

    fun goToNextStep() {
        // An application still being written queries the verification result instead of leaving.
        // Any other status closes this screen, and first opens the granting result page when the
        // product is cash.
        if (applyInfo!!.applyStatus == ApplyStatus.WRITING.type) {
            fetchCreditResult()
        } else {
            if (cashLoan) {
                ARouter.getInstance()
                    .build("/activity/GrantingResultActivity")
                    .greenChannel()
                    .withInt("type", if (cashLoan) LoanType.CASH.type else LoanType.INSTALMENT.type)
                    .withSerializable("applyId", applyInfo!!.applyId)
                    .navigation()
            }

            finish()
        }
    }

    /**
     * 查询审核结果
     */
    private fun fetchCreditResult() {
        val userId = Gota.instance.userInfo!!.userId
        val applyId = applyInfo!!.applyId
        ApiClient.create(LoanApi::class.java)
            .getVerifyResult(userId, applyId)
            .flatMap(ApplyStatusMapper(this, userId))
            .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
            .subscribe(GrantingResultObserver(this))
    }

    fun checkCreditAndNavigate() {
        val user = Gota.instance.userInfo
        // With no stored user or an empty access key, the user is sent to login and this screen
        // closes.
        if (user == null || TextUtils.isEmpty(user!!.access_key)) {
            startActivity(LoginV2Activity::class.java)
            finish()
            return
        }
        // Nothing happens when creditUserInfo is null. A product with no credit info counts as
        // INIT.
        creditUserInfo?.apply {
            val creditStatus = if (cashLoan) cashCreditInfo?.creditStatus ?: AuthState.INIT.type
                else instCreditInfo?.creditStatus ?: AuthState.INIT.type
            // Approved: only the cash product opens the loan request screen, and both products
            // then close this screen.
            if (creditStatus == AuthState.SUCCESS.type) {
                if (cashLoan)
                    startActivity(RequestLoanActivity::class.java)
                finish()
            } else if (creditStatus != AuthState.PROCESS.type) {
                // INIT, and also 异常状态或其他类别: the loaded application decides the next step.
                if (applyInfo != null) {
                    // 待补充资料或者仍然有资料未填报
                    if (applyInfo!!.applyStatus == ApplyStatus.WRITING.type
                        && applyInfo!!.applyStep != VerifyStep.COMPLETE.type) {
                        // resumable is true only while the status is WRITING and the step is not
                        // COMPLETE. For example, WRITING at IDENTITY_VERIFICATION posts that step
                        // to stepState rather than starting face verification.
                        navigateByApplyStep(true)
                    } else {
                        navigateByApplyStep(false)
                    }
                } else {
                    // No application is loaded yet, so the applyCredit response goes to
                    // CreditTransparentObserver.
                    queryCreditInfo()
                }
            } else {
                // Under review (PROCESS): show the in-review message, clear loading and close.
                ToastUtils.show("授信审核中")
                setLoadingState(false)
                finish()
            }
        }
    }

    /**
     * 根据步骤导航至相应界面
     */
    private fun navigateByApplyStep(resumable: Boolean) {
        val apply = applyInfo!!

        // Step types other than these three match no branch, so nothing navigates.
        when(apply.applyStep) {
            VerifyStep.BASE_INFO.type -> {
                ARouter.getInstance()
                    .build("/activity/BasicInfoActivity")
                    .greenChannel()
                    .withInt("type", if (cashLoan) LoanType.CASH.type else LoanType.INSTALMENT.type)
                    .withSerializable("applyInfo", apply)
                    .navigation()
                finish()
            }

            VerifyStep.IDENTITY_VERIFICATION.type -> {
                if (resumable) {
                    stepState.postValue(VerifyStep.IDENTITY_VERIFICATION.type)
                } else {
                    startIdentityCheck()
                }
            }

            VerifyStep.COMPLETE.type -> {
                if (resumable) {
                    stepState.postValue(VerifyStep.COMPLETE.type)
                } else {
                    // Non-resumable COMPLETE reuses goToNextStep, which queries the result if the
                    // status is WRITING and otherwise closes the screen.
                    goToNextStep()
                }
            }
        }
    }

    /**
     * 启动人脸识别，提交认证
     */
    fun startIdentityCheck() {
        val apply = applyInfo!!
        // Runs in two asynchronous steps. CreditTokenObserver receives the verify token, together
        // with this callback, which then starts face verification with that token.
        requestApplyDetail(apply.applyId) {
            startFaceVerify(it)
        }
    }

    /**
     * 查询申请单信息
     */
    private fun queryCreditInfo() {
        ApiClient.create(LoanApi::class.java)
            .applyCredit()
            .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
            .subscribe(CreditTransparentObserver(this))
    }

    /**
     * 获取认证凭证
     */
    private fun requestApplyDetail(applyId: Int, onTokenReceived: (String) -> Unit) {
        ApiClient.create(LoanApi::class.java)
            .getVerifyToken(Gota.instance.userInfo!!.userId, applyId)
            .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
            .subscribe(CreditTokenObserver(this, onTokenReceived))
    }

    /**
     * 调起人脸识别
     */
    private fun startFaceVerify(token: String) {
        RPSDK.start(
            token,
            Gota.instance.topActivity,
            CreditAuditListener(this)
        )
    }

    companion object {
        @JvmStatic
        fun fetchCreditResultFor(viewModel: CreditTransparentViewModel) = viewModel.fetchCreditResult()

        @JvmStatic
        fun startFaceVerifyFor(viewModel: CreditTransparentViewModel, token: String) = viewModel.startFaceVerify(token)
    }
}
