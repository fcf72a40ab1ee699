/*
 * Rebuilds the delivery-address rows from the server list. Current rows are cleared, each Address
 * is wrapped in a DeliveryAddressItem bound to the view model, and the loading state ends false
 * when rows were added, true otherwise.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.Address;

import java.util.List;

public final class DeliveryAddressListSubscriber extends HttpCallback<List<? extends Address>> {
    final DeliveryAddressViewModel viewModel;

    DeliveryAddressListSubscriber(DeliveryAddressViewModel deliveryAddressViewModel) {
        this.viewModel = deliveryAddressViewModel;
    }

    @Override
    protected void onSuccess(List<? extends Address> list) {
        // A null body skips the clearing, so old rows stay, but the state below is still set to
        // true.
        if (list != null) {
            List addressItems = this.viewModel.getAddressItems();
            if (addressItems != null) {
                addressItems.clear();
            }
            if (!list.isEmpty()) {
                for (Address address : list) {
                    // Read again on each pass; if the view model has no list, the addresses are
                    // skipped without error.
                    List items = this.viewModel.getAddressItems();
                    if (items != null) {
                        items.add(new DeliveryAddressItem(this.viewModel, address));
                    }
                }
                this.viewModel.getLoadingState().setValue(false);
                return;
            }
            // An empty result shows the empty state
            this.viewModel.getLoadingState().setValue(true);
            return;
        }
        this.viewModel.getLoadingState().setValue(true);
    }

    /**
     * Errors leave both the rows and the loading state unchanged.
     */
    @Override
    protected void onError(String str) {
    }
}
