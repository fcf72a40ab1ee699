/*
 * Backs a login screen with two modes, SMS code and password, selected by isPhoneLoginType. The
 * view binds to the observable input fields through the getters. login() picks the mode and
 * validates the inputs, showing a toast for the first missing or bad value. It then sends a
 * LoginApi request through ApiClient with the base loading event attached, and hands the reply to
 * an observer built with this model. handleLoginResult exposes the private credential-saving step
 * statically. setAgreed(true) must be called before any login passes validation.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.storage.ConfigStore
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.lib.util.ContextUtils
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.lib.util.ValidatorUtils
import com.zalrivel.tago.BuildConfig
import com.zalrivel.tago.Gota
import com.zalrivel.tago.R
import com.zalrivel.tago.activity.GotaLockPatternActivity
import com.zalrivel.tago.activity.TestActivity
import com.zalrivel.tago.api.LoginApi
import com.zalrivel.tago.enums.SmsScene
import com.zalrivel.tago.model.LoginInfo
import com.zalrivel.tago.utils.ChannelUtils
import com.zalrivel.tago.utils.UrlConfig
import java.util.HashMap

class LoginViewModel constructor(application: Application) : BaseViewModel(application) {
    /** 手机号 */
    private val phone = ObservableField("")

    /** 密码登录-密码 */
    private val password = ObservableField("")

    /** 短信登录-图形验证码 */
    private val phonePicCode = ObservableField("")

    /** 密码登录-图形验证码 */
    private val pswPicCode = ObservableField("")

    /** 短信-手机验证码 */
    private val phoneCode = ObservableField("")

    /** 不是短信登陆就是密码登陆，默认密码登陆 */
    private val isPhoneLoginType = ObservableField(false)

    /**
     * 登陆成功观察者
     */
    private val loginSuccess = MutableLiveData<Boolean>()

    /**
     * 登陆失败观察者
     */
    private val loginFailed = MutableLiveData<Boolean?>()

    private val selectedTab = MutableLiveData<Int?>()

    /*
     * 协议checked
     */
    private var agreed = false
    private val agreeCommand: ObservableValue<Boolean> = ObservableValue(LoginFlagConsumer<Boolean>(this))
    private val sendCodeCommand: ObservableValue<Action?> = ObservableValue(LoginErrorAction(this))
    private val loginCommand: ObservableValue<Action?> = ObservableValue(LoginErrorAction(this))
    /**
     * validateInput only checks whether this is null. Once any value has been set, an empty
     * password-login captcha is rejected.
     */
    private val captchaRequired = MutableLiveData<Boolean>()

    /**
     * Keys are agreement string resources and values are paths relative to the API base URL.
     * openWebPage adds the base URL in front of them.
     */
    private val agreementUrls = mapOf(
        R.string.agreement8 to "api/v1/contract/blankContract?contractType=4",
        R.string.agreement7 to "api/v1/contract/blankContract?contractType=5")

    fun setAgreed(agreed: Boolean) {
        this.agreed = agreed
    }

    /**
     * Requests a login SMS code. It checks the phone and image captcha through validatePhoneLogin,
     * but not the agreement flag, which validateInput does check.
     */
    fun requestSmsCode() {
        if (!validatePhoneLogin()) return
        val request = HashMap<String, Any>()
        // The assertions hold because the fields start as empty strings and validation has already
        // rejected empty values.
        request["mobile"] = phone.get()!!.trim()
        request["captcha"] = phonePicCode.get()!!.trim()
        request["type"] = SmsScene.LOGIN.type
        val uc = uc
        ApiClient.create(LoginApi::class.java)
                .sendSms(request)
                .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                .subscribe(LoginSmsCodeSentObserver(this))
    }

    /**
     * Checks run in order and stop at the first failure with one toast: empty phone, then a phone
     * failing isMobilePhone, then an empty image captcha.
     */
    private fun validatePhoneLogin(): Boolean {
        val phone = phone.get()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号")
            return false
        }
        if (!ValidatorUtils.isMobilePhone(phone)) {
            ToastUtils.show("请输入正确的手机号")
            return false
        }
        if (TextUtils.isEmpty(phonePicCode.get())) {
            ToastUtils.show("请输入验证码")
            return false
        }
        return true
    }

    fun getAgreementUrls(): Map<Int, String> {
        return agreementUrls
    }

    fun getAgreeCommand(): ObservableValue<Boolean> {
        return agreeCommand
    }

    fun getLoginCommand(): ObservableValue<Action?> {
        return loginCommand
    }

    fun getPassword(): ObservableField<String> {
        return password
    }

    fun getPhone(): ObservableField<String> {
        return phone
    }

    fun getPhonePicCode(): ObservableField<String> {
        return phonePicCode
    }

    fun getPhoneCode(): ObservableField<String> {
        return phoneCode
    }

    fun getPswPicCode(): ObservableField<String> {
        return pswPicCode
    }

    fun getLoginSuccess(): MutableLiveData<Boolean> {
        return loginSuccess
    }

    fun getLoginFailed(): MutableLiveData<Boolean?> {
        return loginFailed
    }

    fun getCaptchaRequired(): MutableLiveData<Boolean> {
        return captchaRequired
    }

    fun getIsPhoneLoginType(): ObservableField<Boolean> {
        return isPhoneLoginType
    }

    /**
     * The initial value, false, selects password login.
     */
    fun login() {
        if (isPhoneLoginType.get()!!) {
            loginByPhone()
        } else {
            loginByPassword()
        }
    }

    /**
     * The assertion relies on the field never being set to null.
     */
    fun toggleLoginType() {
        isPhoneLoginType.set(!isPhoneLoginType.get()!!)
    }

    fun openTestActivity() {
        // Example: channel 1 does nothing, while channel 2 or a null channel opens the test
        // screen.
        if (BuildConfig.channel == null || BuildConfig.channel != 1) {
            startActivity(TestActivity::class.java)
        }
    }

    /**
     * Opens X5WebActivity through ARouter with the API base URL joined to the given relative path,
     * such as a value from agreementUrls. greenChannel skips ARouter interceptors.
     */
    fun openWebPage(url: String) {
        ARouter.getInstance()
                .build("/activity/X5WebActivity").greenChannel()
                .withString("url", UrlConfig.getApiBaseUrl() + url)
                .navigation()
    }

    /**
     * Sends mobile, SMS code and the app channel. The image captcha is validated but not included
     * in this request.
     */
    private fun loginByPhone() {
        if (!validateInput(true)) return
        val request = HashMap<String, Any>()
        request["mobile"] = phone.get()!!.trim()
        request["smsCode"] = phoneCode.get()!!.trim()
        request["channel"] = ChannelUtils.getChannel(Gota.instance)
        val uc = uc
        ApiClient.create(LoginApi::class.java)
                .loginWithSms(request)
                .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                .subscribe(LoginSuccessObserver(this))
    }

    /**
     * The phone value is sent as username. The captcha is sent even when empty, which
     * validateInput allows while captchaRequired has no value.
     */
    private fun loginByPassword() {
        if (!validateInput(false)) {
            return
        }
        val request = HashMap<String, Any>()
        request["username"] = phone.get()!!.trim()
        request["password"] = password.get()!!.trim()
        request["captcha"] = pswPicCode.get()!!.trim()
        val uc = uc
        ApiClient.create(LoginApi::class.java)
                .loginWithPassword(request)
                .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                .subscribe(LoginResultObserver(this))
    }

    /**
     * The agreement is checked first, so a user who has not agreed sees only that toast. Phone
     * mode needs a phone, a valid mobile number, an image captcha and an SMS code. Password mode
     * needs a phone and a password, with no format check on the phone.
     */
    fun validateInput(isPhoneLogin: Boolean): Boolean {
        val phone = phone.get()
        if (!agreed) {
            ToastUtils.show("请您确认已阅读并签署《乐享注册及使用协议》《隐私保护政策》")
            return false
        }
        if (isPhoneLogin) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入手机号")
                return false
            }
            if (!ValidatorUtils.isMobilePhone(phone)) {
                ToastUtils.show("请输入正确的手机号")
                return false
            }
            if (TextUtils.isEmpty(phonePicCode.get())) {
                ToastUtils.show("请输入图形验证码")
                return false
            }
            if (TextUtils.isEmpty(phoneCode.get())) {
                ToastUtils.show("请输入短信验证码")
                return false
            }
        } else {
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入手机号")
                return false
            }
            if (TextUtils.isEmpty(password.get())) {
                ToastUtils.show(R.string.password_input_alert)
                return false
            }
            // Example: while captchaRequired is still null, an empty pswPicCode passes. After it
            // is set to either true or false, the same empty value is rejected.
            if ((TextUtils.isEmpty(pswPicCode.get())
                            && getCaptchaRequired().value != null)) {
                ToastUtils.show("请输入图形验证码")
                return false
            }
        }
        return true
    }

    /**
     * Stores access_key, token and the whole LoginInfo in ConfigStore, then opens the lock pattern
     * screen on the top activity. A null loginInfo throws at the first put, before anything is
     * saved.
     */
    private fun saveLoginInfo(loginInfo: LoginInfo?) {
        ConfigStore.getInstance(ContextUtils.getContext()).put("access_key", loginInfo!!.access_key)
        ConfigStore.getInstance(ContextUtils.getContext()).put("token", loginInfo.token)
        ConfigStore.getInstance(ContextUtils.getContext()).put("loginInfo", loginInfo)
        GotaLockPatternActivity.launchPattern(Gota.instance.topActivity)
    }

    companion object {
        /**
         * Static entry point so holders of the model can run the private saveLoginInfo.
         */
        @JvmStatic
        fun handleLoginResult(model: LoginViewModel, loginInfo: LoginInfo?) {
            model.saveLoginInfo(loginInfo)
        }
    }
}
