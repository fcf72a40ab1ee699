/*
 * Once a delivery-address request succeeds, the address list is loaded again; the JSON body is
 * ignored.
 */
package com.zalrivel.tago.viewmodel;

import com.google.gson.JsonObject;
import com.zalrivel.lib.net.callback.HttpCallback;

public final class DeliveryAddressLoadSubscriber extends HttpCallback<JsonObject> {
    final DeliveryAddressViewModel viewModel;

    DeliveryAddressLoadSubscriber(DeliveryAddressViewModel deliveryAddressViewModel) {
        this.viewModel = deliveryAddressViewModel;
    }

    @Override
    protected void onSuccess(JsonObject jsonObject) {
        this.viewModel.loadAddresses();
    }

    /**
     * A failed request triggers no reload.
     */
    @Override
    protected void onError(String str) {
    }
}
