/*
 * Removes one address row after the server confirms its deletion. The row is fixed when the
 * callback is created.
 */
package com.zalrivel.tago.viewmodel;

import com.google.gson.JsonObject;
import com.zalrivel.lib.net.callback.HttpCallback;

import java.util.List;

public final class DeliveryAddressRemoveSubscriber extends HttpCallback<JsonObject> {
    /**
     * Removed via List.remove, which drops only the first equal element and does nothing if the
     * row is already gone.
     */
    final DeliveryAddressItem $item;
    final DeliveryAddressViewModel viewModel;

    DeliveryAddressRemoveSubscriber(DeliveryAddressViewModel deliveryAddressViewModel, DeliveryAddressItem deliveryAddressItem) {
        this.viewModel = deliveryAddressViewModel;
        this.$item = deliveryAddressItem;
    }

    @Override
    protected void onSuccess(JsonObject jsonObject) {
        List addressItems = this.viewModel.getAddressItems();
        if (addressItems != null) {
            addressItems.remove(this.$item);
        }
    }

    /**
     * A failed deletion keeps the row in the list.
     */
    @Override
    protected void onError(String str) {
    }
}
