/*
 * Command tied to one Address that opens AddDeliveryAddressActivity through the delivery-address
 * view model so that address can be edited.
 */
package com.zalrivel.tago.viewmodel;

import android.os.Bundle;

import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.activity.AddDeliveryAddressActivity;
import com.zalrivel.tago.model.Address;

final class OpenEditAddressAction implements Action {

    final Address addressEntity;
    final DeliveryAddressViewModel viewModel;

    OpenEditAddressAction(Address addressEntity, DeliveryAddressViewModel viewModel) {
        this.addressEntity = addressEntity;
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        Bundle data = new Bundle();
        // The address is put as a Serializable under the key addressEntity, so the screen has to
        // read it with that same key.
        data.putSerializable("addressEntity", this.addressEntity);
        this.viewModel.startActivity(AddDeliveryAddressActivity.class, data);
    }
}
