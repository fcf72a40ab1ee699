/*
 * Copies the value of lebPhone into the receiverName of the view model's current Address.
 * AddDeliveryAddressBinding passes it to lebPhone's value watcher, and the same view displays
 * receiverName. The write is skipped when the view model, its field or the Address is null.
 */
package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.zalrivel.tago.model.Address;
import com.zalrivel.tago.viewmodel.AddDeliveryAddressViewModel;
import com.zalrivel.tago.view.binding.LabelEditBindingAdapter;

class ReceiverNameListener implements InverseBindingListener {
    final AddDeliveryAddressBinding binding;

    ReceiverNameListener(AddDeliveryAddressBinding binding1) {
        binding = binding1;
    }

    @Override
    public void onChange() {
        String value = LabelEditBindingAdapter.getValue(binding.lebPhone);
        AddDeliveryAddressViewModel add = binding.viewModel;

        if (add != null) {
            ObservableField<Address> field = add.getDeliveryAddress();
            if (field != null) {
                Address entity = field.get();
                if (entity != null) {
                    entity.setReceiverName(value);
                }
            }
        }
    }
}
