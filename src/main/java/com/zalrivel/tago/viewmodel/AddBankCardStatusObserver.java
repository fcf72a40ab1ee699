/*
 * Maps a bank-card HTTP result onto sendCodeResult: true on any success, whatever the JSON holds,
 * and false on error. Observers of that value therefore see both outcomes.
 */
package com.zalrivel.tago.viewmodel;

import com.google.gson.JsonObject;
import com.zalrivel.lib.net.callback.HttpCallback;

public final class AddBankCardStatusObserver extends HttpCallback<JsonObject> {

    final AddBankCardViewModel viewModel;

    AddBankCardStatusObserver(AddBankCardViewModel viewModel) {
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
