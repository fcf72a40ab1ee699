/*
 * Data-binding callback that asks the address activity to show its dialog on every property change
 * of the observed object. It does not look at which property changed.
 */
package com.zalrivel.tago.activity;

import androidx.databinding.Observable;

public final class AddressChangedCallback extends Observable.OnPropertyChangedCallback {

    final AddDeliveryAddressActivity activity;

    AddressChangedCallback(AddDeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        AddDeliveryAddressActivity.callShowDialog(activity);
    }
}
