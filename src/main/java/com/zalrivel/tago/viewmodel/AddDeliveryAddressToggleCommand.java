package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

/**
 * With a current address this flips edit mode; with none it queries the address list and leaves
 * edit mode alone.
 */
final class AddDeliveryAddressToggleCommand implements Action {
    final AddDeliveryAddressViewModel viewModel;

    @Override // com.zalrivel.lib.binding.command.Action
    public final void call() {
        if (viewModel.getCurrentAddress() != null) {
            // XOR with true negates the flag.
            viewModel.getEditMode().set(viewModel.getEditMode().get() ^ true);
        } else {
            viewModel.queryAddressList();
        }
    }

    AddDeliveryAddressToggleCommand(AddDeliveryAddressViewModel addDeliveryAddressViewModel) {
        this.viewModel = addDeliveryAddressViewModel;
    }
}
