/*
 * Copies the value of lebDetail into the receiverMobile of the view model's current Address.
 * AddDeliveryAddressBinding passes it to lebDetail's value watcher, and the same view shows
 * receiverMobile in the other direction. A null view model, field or Address makes the change a
 * no-op.
 */
package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.zalrivel.tago.model.Address;
import com.zalrivel.tago.viewmodel.AddDeliveryAddressViewModel;
import com.zalrivel.tago.view.binding.LabelEditBindingAdapter;

class ReceiverMobileListener implements InverseBindingListener {
    final AddDeliveryAddressBinding binding;

    ReceiverMobileListener(AddDeliveryAddressBinding binding1) {
        binding = binding1;
    }

    @Override
    public void onChange() {
        String value = LabelEditBindingAdapter.getValue(binding.lebDetail);
        AddDeliveryAddressViewModel add = binding.viewModel;

        if (add != null) {
            ObservableField<Address> field = add.getDeliveryAddress();
            if (field != null) {
                Address entity = field.get();
                if (entity != null) {
                    entity.setReceiverMobile(value);
                }
            }
        }
    }
}
