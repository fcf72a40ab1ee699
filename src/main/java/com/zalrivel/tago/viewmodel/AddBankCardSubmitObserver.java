/*
 * After a successful bank-card submission, clears the loading flag, posts a PlaceholderRecord on
 * the default EventBus and hides the loading dialog.
 */
package com.zalrivel.tago.viewmodel;

import com.google.gson.JsonObject;
import com.zalrivel.lib.bus.EventBus;
import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.PlaceholderRecord;

public final class AddBankCardSubmitObserver extends HttpCallback<JsonObject> {

    final AddBankCardViewModel viewModel;

    AddBankCardSubmitObserver(AddBankCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(JsonObject json) {
        this.viewModel.setLoadingState(false);
        EventBus.getDefault().post(new PlaceholderRecord());
        this.viewModel.dismissLoading();
    }

    /**
     * Errors leave the loading flag and dialog untouched. Only success resets them.
     */
    @Override
    protected void onError(String errorMsg) {
    }
}
