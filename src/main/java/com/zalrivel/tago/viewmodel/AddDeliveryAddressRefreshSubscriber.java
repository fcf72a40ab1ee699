/*
 * Asks the add-address view model to refresh once a request returning an Address succeeds; the
 * returned address itself is never read.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.Address;

public final class AddDeliveryAddressRefreshSubscriber extends HttpCallback<Address> {
    final AddDeliveryAddressViewModel viewModel;

    AddDeliveryAddressRefreshSubscriber(AddDeliveryAddressViewModel addDeliveryAddressViewModel) {
        this.viewModel = addDeliveryAddressViewModel;
    }

    @Override
    protected void onSuccess(Address address) {
        this.viewModel.refresh();
    }

    /**
     * Failures are dropped, so no refresh happens and nothing is reported from here.
     */
    @Override
    protected void onError(String str) {
    }
}
