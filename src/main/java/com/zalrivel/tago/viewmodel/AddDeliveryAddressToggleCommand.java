package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

/**
 * With the region list loaded this flips edit mode; without it it queries the list, whose load
 * flips edit mode.
 */
final class AddDeliveryAddressToggleCommand implements Action {
    final AddDeliveryAddressViewModel viewModel;

    @Override // com.zalrivel.lib.binding.command.Action
    public final void call() {
        if (viewModel.getAddressList() != null) {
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
