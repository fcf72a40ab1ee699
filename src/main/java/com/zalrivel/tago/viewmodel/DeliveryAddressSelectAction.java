/*
 * Command bound to one delivery-address item. Invoking it posts that item to the view model's
 * selectedItem.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class DeliveryAddressSelectAction implements Action {

    final DeliveryAddressItem item;
    final DeliveryAddressViewModel viewModel;

    DeliveryAddressSelectAction(DeliveryAddressItem item, DeliveryAddressViewModel viewModel) {
        this.item = item;
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        this.viewModel.getSelectedItem().postValue(this.item);
    }
}
