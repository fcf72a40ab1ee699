/*
 * Pushes the value of lebName into the view model's region ObservableField. Because set notifies
 * when the value changes, the binding's slot-0 registration marks the region dirty and lebName is
 * refreshed on the next rebind. Nothing happens without a view model or field.
 */
package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.zalrivel.tago.viewmodel.AddDeliveryAddressViewModel;
import com.zalrivel.tago.view.binding.LabelEditBindingAdapter;

class RegionListener implements InverseBindingListener {
    final AddDeliveryAddressBinding binding;

    RegionListener(AddDeliveryAddressBinding binding1) {
        binding = binding1;
    }

    @Override
    public void onChange() {
        String value = LabelEditBindingAdapter.getValue(binding.lebName);
        AddDeliveryAddressViewModel add = binding.viewModel;

        if (add != null) {
            ObservableField<String> field = add.getRegion();
            if (field != null) {
                field.set(value);
            }
        }
    }
}
