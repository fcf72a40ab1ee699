/*
 * On success, ends a bank-card request by clearing the loading flag, broadcasting a
 * PlaceholderRecord on the default EventBus, then dismissing loading.
 */
package com.zalrivel.tago.viewmodel;

import com.google.gson.JsonObject;
import com.zalrivel.lib.bus.EventBus;
import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.PlaceholderRecord;

public final class AddBankCardSuccessObserver extends HttpCallback<JsonObject> {

    final AddBankCardViewModel viewModel;

    AddBankCardSuccessObserver(AddBankCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(JsonObject json) {
        this.viewModel.setLoadingState(false);
        EventBus.getDefault().post(new PlaceholderRecord());
        this.viewModel.dismissLoading();
    }

    /**
     * A failed request changes nothing here, so loading stays as it was.
     */
    @Override
    protected void onError(String errorMsg) {
    }
}
