/*
 * Reports whether a bank-card HTTP request succeeded by setting the view model's sendCodeResult to
 * true on success and false on error. The JSON body is never read.
 */
package com.zalrivel.tago.viewmodel;

import com.google.gson.JsonObject;
import com.zalrivel.lib.net.callback.HttpCallback;

public final class AddBankCardResultObserver extends HttpCallback<JsonObject> {

    final AddBankCardViewModel viewModel;

    AddBankCardResultObserver(AddBankCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(JsonObject jsonObject) {
        this.viewModel.getSendCodeResult().setValue(true);
    }

    @Override
    protected void onError(String errorMsg) {
        this.viewModel.getSendCodeResult().setValue(false);
    }
}
