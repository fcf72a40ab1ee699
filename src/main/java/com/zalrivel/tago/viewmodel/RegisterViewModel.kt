/*
 * Backs the registration screen: data-bound fields hold the phone, password and SMS code, and
 * command objects built with this view model drive sending the code, checking the form and
 * registering. validateForm refuses to pass until setSmsCodeSent(true) and
 * setAgreementChecked(true) have been called. register sends the form for verification, chains the
 * response through RegisterTokenMapper and gives the result to RegisterSuccessObserver.
 * saveLoginInfo stores the login data and opens the lock pattern screen. The companion lets those
 * helper classes reach the private check and the private storage method.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableField
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.storage.ConfigStore
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.lib.util.ContextUtils
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.lib.util.ValidatorUtils
import com.zalrivel.tago.Gota
import com.zalrivel.tago.R
import com.zalrivel.tago.activity.GotaLockPatternActivity
import com.zalrivel.tago.api.LoginApi
import com.zalrivel.tago.enums.SmsScene
import com.zalrivel.tago.model.LoginInfo
import com.zalrivel.tago.utils.ChannelUtils
import com.zalrivel.tago.utils.UrlConfig

class RegisterViewModel(application: Application) : BaseGotaViewModel(application) {
    val phone = ObservableField("")
    val password = ObservableField("")
    val phoneVerificationCode = ObservableField("")
    val sendCodeEnabled = ObservableField(false)
    val agreementEnabled = ObservableField(false)
    val agreementCommand = ObservableValue<Boolean>(RegisterFlagConsumer<Boolean>(this))
    /**
     * Maps an agreement title string resource to its relative path; openWebPage puts the API base
     * URL in front of it.
     */
    val agreementUrls = mapOf(
        R.string.agreement8 to "api/v1/contract/blankContract?contractType=4",
        R.string.agreement7 to "api/v1/contract/blankContract?contractType=5"
    )
    val sendCodeCommand = ObservableValue<Action>(RegisterStartAction(this))
    private val loginCommand = ObservableValue<Action>(
        RegisterCodeToggle(
            this@RegisterViewModel
        )
    )
    val registerCommand = ObservableValue<Action>(RegisterCheckAction(this))
    /**
     * Changed only through setAgreementChecked; validateForm fails while it is false.
     */
    private var agreementChecked: Boolean = false
    /**
     * Changed only through setSmsCodeSent; while it is false, validateForm stops before it reads
     * the code field.
     */
    private var smsCodeSent: Boolean = false

    fun setAgreementChecked(data: Boolean) {
        agreementChecked = data
    }

    fun setSmsCodeSent(sent: Boolean) {
        smsCodeSent = sent
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with one toast: empty phone,
     * bad phone format, empty password, password pattern, code not yet requested, empty code,
     * agreement unchecked.
     */
    private fun validateForm(): Boolean {
        // The !! relies on the fields starting as empty strings rather than null; the phone and
        // password are trimmed before they are checked.
        val phoneInput = phone.get()!!.trim()
        if (TextUtils.isEmpty(phoneInput)) {
            ToastUtils.show(R.string.phone_input_alert)
            return false
        }
        if (!ValidatorUtils.isMobilePhone(phoneInput)) {
            ToastUtils.show(R.string.phone_wrong_number)
            return false
        }
        val passwordInput = password.get()!!.trim()
        if (TextUtils.isEmpty(passwordInput)) {
            ToastUtils.show(R.string.password_input_alert)
            return false
        }
        // 8 to 32 characters, neither only digits nor only letters; some special characters allowed
        val reg = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[A-Za-z0-9\\^\\$\\.\\+\\*_@!#%&~=-]{8,32}\$".toRegex()
        // For example "abc12345" passes, "12345678" fails the digits-only lookahead and "abcdefgh"
        // fails the letters-only one; anything shorter than 8 characters fails the length range.
        if (!reg.matches(passwordInput)) {
            ToastUtils.show("密码必须是8到32位长度，且同时包含数字和字母")
            return false
        }
        if (!smsCodeSent) {
            ToastUtils.show("请先获取短信验证码")
            return false
        }
        // This check does not trim, so a code of only spaces passes here, and register then trims
        // it to an empty string.
        if (TextUtils.isEmpty(phoneVerificationCode.get())) {
            ToastUtils.show("请输入短信验证码")
            return false
        }
        if (!agreementChecked) {
            ToastUtils.show("请您确认已阅读并签署《购Ta注册及使用协议》《隐私保护政策》")
            return false
        }
        return true
    }

    fun sendSmsCode() {
        val params = HashMap<String, Any>()
        params["mobile"] = phone.get()!!.trim()
        // The type value from SmsScene.REGISTER marks the code as being for registration.
        params["type"] = SmsScene.REGISTER.type
        ApiClient.create(LoginApi::class.java).sendSms(params)
            .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
            .subscribe(SmsCodeSentObserver(this))
    }

    fun register() {
        val params = HashMap<String, Any>()
        params["password"] = password.get()!!.trim()
        params["mobile"] = phone.get()!!.trim()
        params["mobileCode"] = phoneVerificationCode.get()!!.trim()
        params["channel"] = ChannelUtils.getChannel(getApplication<Application>())
        // flatMap passes the verify response to RegisterTokenMapper, so the observer receives the
        // result of the stream that mapper returns.
        ApiClient.create(LoginApi::class.java).verifyRegisterSms(params)
            .flatMap(RegisterTokenMapper(this))
            .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
            .subscribe(RegisterSuccessObserver(this))
    }

    /**
     * Stores access_key and loginInfo every time, but stores token only when it is not empty, so
     * an empty token leaves any earlier token in place. It then opens the pattern screen on the
     * top activity.
     */
    private fun saveLoginInfo(t: LoginInfo) {
        ConfigStore.getInstance(ContextUtils.getContext()).put("access_key", t.access_key)
        if (!TextUtils.isEmpty(t.token)) {
            ConfigStore.getInstance(ContextUtils.getContext()).put("token", t.token)
        }
        ConfigStore.getInstance(ContextUtils.getContext()).put("loginInfo", t)
        GotaLockPatternActivity.launchPattern(Gota.instance.topActivity)
    }

    /**
     * Expects a relative path such as the agreementUrls values.
     */
    fun openWebPage(url: String) {
        ARouter.getInstance().build("/activity/X5WebActivity")
            .greenChannel()
            .withString("url", UrlConfig.getApiBaseUrl() + url)
            .navigation()
    }

    companion object {
        @JvmStatic
        fun isFormValid(model: RegisterViewModel) = model.validateForm()

        @JvmStatic
        fun handleLoginResult(model: RegisterViewModel, loginInfo: LoginInfo) = model.saveLoginInfo(loginInfo)
    }
}
