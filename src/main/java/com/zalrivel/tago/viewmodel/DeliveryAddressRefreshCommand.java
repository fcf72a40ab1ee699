/*
 * Each invocation reloads the delivery addresses through the same loadAddresses call the load
 * callback uses.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class DeliveryAddressRefreshCommand implements Action {
    final DeliveryAddressViewModel viewModel;

    @Override
    public final void call() {
        this.viewModel.loadAddresses();
    }

    DeliveryAddressRefreshCommand(DeliveryAddressViewModel deliveryAddressViewModel) {
        this.viewModel = deliveryAddressViewModel;
    }
}
