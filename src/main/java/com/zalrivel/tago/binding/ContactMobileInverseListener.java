/*
 * Reads the text of the levContactPhone view through LabelEditBindingAdapter and stores it as the
 * contact mobile on the view model's contact entity. The binding calls onChange when that view's
 * text changes, and the listener keeps its binding so it can reach both the view and whichever
 * view model is current at that moment.
 */
package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.zalrivel.tago.model.ContactEntity;
import com.zalrivel.tago.view.binding.LabelEditBindingAdapter;
import com.zalrivel.tago.viewmodel.BasicInfoViewModel;

/**
 * Inverse listener for levContactPhone in BasicInfoBindingImpl: copies the typed contact phone into
 * the contact entity of the view model.
 */
class ContactMobileInverseListener implements InverseBindingListener {

    final BasicInfoBindingImpl mBinding;

    ContactMobileInverseListener(BasicInfoBindingImpl binding) {
        mBinding = binding;
    }

    @Override
    public void onChange() {
        String newValue = LabelEditBindingAdapter.getValue(mBinding.levContactPhone);
        BasicInfoViewModel viewModel = mBinding.viewModel;
        // A null view model, a null contact field or an empty field drops the typed value; nothing
        // is kept for later.
        if (viewModel != null) {
            ObservableField<ContactEntity> contactField = viewModel.getContactEntity();
            ContactEntity contact = contactField == null ? null : contactField.get();
            if (contact != null) {
                contact.setContactMobile(newValue);
            }
        }
    }
}
