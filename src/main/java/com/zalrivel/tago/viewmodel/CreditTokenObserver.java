/*
 * Fetches credit apply info and hands only its token to the Function1 given by the caller. On
 * error it hides loading instead of calling back.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.CreditApplyInfo;
import kotlin.jvm.functions.Function1;

public final class CreditTokenObserver extends HttpCallback<CreditApplyInfo> {

    final CreditTransparentViewModel viewModel;
    final Function1 callback;

    CreditTokenObserver(CreditTransparentViewModel viewModel, Function1 callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(CreditApplyInfo creditApplyInfo) {
        // A null body neither calls the callback nor hides loading.
        if (creditApplyInfo != null) {
            this.callback.invoke(creditApplyInfo.getToken());
        }
    }

    @Override
    protected void onError(String errorMsg) {
        this.viewModel.dismissLoading();
    }
}
