/*
 * Passes any non-null login response to handleLoginResult without checking its status. A null body
 * does nothing, and an error sets loginSuccess to true.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.LoginInfo;

public final class LoginSuccessObserver extends HttpCallback<LoginInfo> {

    final LoginViewModel viewModel;

    LoginSuccessObserver(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(LoginInfo loginInfo) {
        if (loginInfo != null) {
            LoginViewModel.handleLoginResult(this.viewModel, loginInfo);
        }
    }

    @Override
    protected void onError(String errorMsg) {
        this.viewModel.getLoginSuccess().setValue(true);
    }
}
