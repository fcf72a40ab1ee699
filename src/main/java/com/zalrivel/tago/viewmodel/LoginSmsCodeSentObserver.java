/*
 * Receives the outcome of the login screen's SMS-code request and passes it on to the
 * LoginViewModel given at construction, whose observable flags the screen watches.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.lib.util.ToastUtils;
import com.zalrivel.tago.model.LoginInfo;

/**
 * Success shows a toast and sets loginFailed to true. Error sets loginSuccess to true.
 */
public final class LoginSmsCodeSentObserver extends HttpCallback<LoginInfo> {

    /**
     * Package-private, like the constructor, so only code in this package builds the observer.
     */
    final LoginViewModel viewModel;

    LoginSmsCodeSentObserver(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(LoginInfo loginInfo) {
        ToastUtils.show("验证码发送成功");
        this.viewModel.getLoginFailed().setValue(true);
    }

    @Override
    protected void onError(String errorMsg) {
        this.viewModel.getLoginSuccess().setValue(true);
    }
}
