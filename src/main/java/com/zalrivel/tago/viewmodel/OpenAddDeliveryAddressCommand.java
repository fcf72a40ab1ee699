/*
 * Opens AddDeliveryAddressActivity through the delivery-address view model's startActivity on each
 * call, passing no extras.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.activity.AddDeliveryAddressActivity;

final class OpenAddDeliveryAddressCommand implements Action {
    final DeliveryAddressViewModel viewModel;

    @Override
    public final void call() {
        this.viewModel.startActivity(AddDeliveryAddressActivity.class);
    }

    OpenAddDeliveryAddressCommand(DeliveryAddressViewModel deliveryAddressViewModel) {
        this.viewModel = deliveryAddressViewModel;
    }
}
