/*
 * Calls refresh on the add-address view model when an Address request succeeds, and ignores the
 * body it receives.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.Address;

public final class AddDeliveryAddressReloadSubscriber extends HttpCallback<Address> {
    final AddDeliveryAddressViewModel viewModel;

    AddDeliveryAddressReloadSubscriber(AddDeliveryAddressViewModel addDeliveryAddressViewModel) {
        this.viewModel = addDeliveryAddressViewModel;
    }

    @Override
    protected void onSuccess(Address address) {
        this.viewModel.refresh();
    }

    /**
     * An error neither refreshes nor reports anything, so the screen keeps its current data.
     */
    @Override
    protected void onError(String str) {
    }
}
