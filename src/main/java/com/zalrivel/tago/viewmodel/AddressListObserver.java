/*
 * Stores a region list fetched over HTTP in the delivery-address view model and then flips its
 * editMode flag. Errors change nothing.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;

import java.util.List;

import com.zalrivel.tago.model.Region;

public final class AddressListObserver extends HttpCallback<List<Region>> {

    final AddDeliveryAddressViewModel viewModel;

    AddressListObserver(AddDeliveryAddressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(List<Region> addresses) {
        this.viewModel.setAddressList(addresses);
        // This inverts the current value rather than setting it, so two successful loads bring
        // editMode back to where it started.
        this.viewModel.getEditMode().set(!this.viewModel.getEditMode().get());
    }

    @Override
    protected void onError(String errorMsg) {
    }
}
