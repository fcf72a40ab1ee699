/*
 * Handles a password-login response. A positive loginStatus hands the response to
 * handleLoginResult. Otherwise any reason is shown as a toast, and a captcha demand flags
 * captchaRequired.
 */
package com.zalrivel.tago.viewmodel;

import android.text.TextUtils;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.lib.util.ToastUtils;
import com.zalrivel.tago.model.LoginInfo;

public final class LoginResultObserver extends HttpCallback<LoginInfo> {

    final LoginViewModel viewModel;

    LoginResultObserver(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(LoginInfo loginInfo) {
        if (loginInfo != null) {
            if (loginInfo.getLoginStatus()) {
                LoginViewModel.handleLoginResult(this.viewModel, loginInfo);
                return;
            }
            // A null or empty reason shows no toast.
            if (!TextUtils.isEmpty(loginInfo.getReason())) {
                ToastUtils.show(loginInfo.getReason(), new Object[0]);
            }
            // loginSuccess is set to false only together with the captcha flag. A plain refusal
            // without a captcha demand leaves it unchanged.
            if (loginInfo.getRequireCaptcha()) {
                this.viewModel.getCaptchaRequired().setValue(true);
                this.viewModel.getLoginSuccess().setValue(false);
            }
        }
    }

    @Override
    protected void onError(String errorMsg) {
        this.viewModel.getLoginSuccess().setValue(false);
    }
}
