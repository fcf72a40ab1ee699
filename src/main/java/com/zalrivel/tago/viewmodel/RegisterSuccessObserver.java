/*
 * After registration succeeds, stores a login record, ends loading and passes the returned
 * LoginInfo to handleLoginResult. Null bodies and errors leave everything unchanged.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.tago.model.LoginInfo;

public final class RegisterSuccessObserver extends HttpCallback<LoginInfo> {

    final RegisterViewModel viewModel;

    RegisterSuccessObserver(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(LoginInfo loginInfo) {
        if (loginInfo != null) {
            // A newly constructed LoginInfo is saved under loginInfo, not the received object.
            // This happens before loading ends and the result is handled.
            ConfigStore.getInstance(this.viewModel.getApplication()).put("loginInfo", new LoginInfo());
            this.viewModel.setLoadingState(false);
            this.viewModel.dismissLoading();
            RegisterViewModel.handleLoginResult(this.viewModel, loginInfo);
        }
    }

    @Override
    protected void onError(String errorMsg) {
    }
}
