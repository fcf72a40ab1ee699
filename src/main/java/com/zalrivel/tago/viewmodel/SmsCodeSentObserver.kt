/*
 * On a successful SMS code send, shows a toast, flips sendCodeEnabled and marks the code as sent;
 * errors are ignored.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.tago.model.LoginInfo

/**
 * 当验证码发送成功后，切换状态并标记已发送
 */
class SmsCodeSentObserver(private val viewModel: RegisterViewModel) : HttpCallback<LoginInfo>() {
    override fun onSuccess(loginInfo: LoginInfo?) {
        ToastUtils.show("验证码发送成功")
        // Uses the same flip as RegisterCodeToggle, so the final state depends on the value held
        // before each call.
        viewModel.sendCodeEnabled.set(!viewModel.sendCodeEnabled.get()!!)
        viewModel.setSmsCodeSent(true)
    }

    override fun onError(tip: String?) {}
}
