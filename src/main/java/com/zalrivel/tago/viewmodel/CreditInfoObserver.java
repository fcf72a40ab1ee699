/*
 * Applies the credit profile from an HTTP response to the view model and to the app-wide Gota
 * singleton. The loading state is set to false after success, after a null body and after an error
 * alike.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.model.CreditApplyInfo;
import com.zalrivel.tago.model.CreditUserInfo;

public final class CreditInfoObserver extends HttpCallback<CreditUserInfo> {

    final CreditTransparentViewModel viewModel;

    CreditInfoObserver(CreditTransparentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(CreditUserInfo creditUserInfo) {
        if (creditUserInfo != null) {
            // Any earlier apply info is cleared before the new profile is stored.
            this.viewModel.setApplyInfo((CreditApplyInfo) null);
            this.viewModel.setCreditUserInfo(creditUserInfo);
            Gota.Companion.getInstance().setCreditUserInfo(creditUserInfo);
        }
        this.viewModel.getLoadingState().setValue(false);
    }

    @Override
    protected void onError(String errorMsg) {
        this.viewModel.getLoadingState().setValue(false);
    }
}
