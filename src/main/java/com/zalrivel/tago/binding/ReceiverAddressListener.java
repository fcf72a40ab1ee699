/*
 * Writes the current text of etAddress into the receiverAddress of the Address held by the
 * binding's view model. It runs from the TextWatcher that AddDeliveryAddressBinding attaches on a
 * full invalidate. The write is skipped when the view model, its field or the Address is null.
 */
package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrivel.tago.model.Address;
import com.zalrivel.tago.viewmodel.AddDeliveryAddressViewModel;

class ReceiverAddressListener implements InverseBindingListener {
    final AddDeliveryAddressBinding binding;

    ReceiverAddressListener(AddDeliveryAddressBinding binding1) {
        binding = binding1;
    }

    @Override
    public void onChange() {
        String str = TextViewBindingAdapter.getTextString(binding.etAddress);
        AddDeliveryAddressViewModel add = binding.viewModel;

        if (add != null) {
            ObservableField<Address> field = add.getDeliveryAddress();
            if (field != null) {
                Address entity = field.get();
                if (entity != null) {
                    entity.setReceiverAddress(str);
                }
            }
        }
    }
}
