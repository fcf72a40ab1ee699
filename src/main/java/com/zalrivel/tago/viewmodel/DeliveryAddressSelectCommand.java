/*
 * Action tied to one address that makes that address the view model's default each time it runs.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.model.Address;

final class DeliveryAddressSelectCommand implements Action {
    /**
     * Captured per command, so each row needs its own instance.
     */
    final Address $address;
    final DeliveryAddressViewModel viewModel;

    @Override
    public final void call() {
        this.viewModel.setDefaultAddress(this.$address);
    }

    DeliveryAddressSelectCommand(DeliveryAddressViewModel deliveryAddressViewModel, Address address) {
        this.viewModel = deliveryAddressViewModel;
        this.$address = address;
    }
}
