/*
 * Reads the text of the nameInput view through TextViewBindingAdapter and stores it as the contact
 * name on the view model's contact entity. The binding calls onChange when that view's text
 * changes, and the listener keeps its binding so it always writes into the view model that is
 * current at that moment.
 */
package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrivel.tago.model.ContactEntity;
import com.zalrivel.tago.viewmodel.BasicInfoViewModel;

/**
 * Inverse listener for nameInput in BasicInfoBindingImpl: copies the typed contact name into the
 * contact entity of the view model.
 */
class ContactNameInverseListener implements InverseBindingListener {

    final BasicInfoBindingImpl mBinding;

    ContactNameInverseListener(BasicInfoBindingImpl binding) {
        mBinding = binding;
    }

    @Override
    public void onChange() {
        String newValue = TextViewBindingAdapter.getTextString(mBinding.nameInput);
        BasicInfoViewModel viewModel = mBinding.viewModel;
        // Each link in the chain can be null: the view model, the field, or the field's value. Any
        // null drops the typed name.
        if (viewModel != null) {
            ObservableField<ContactEntity> contactField = viewModel.getContactEntity();
            ContactEntity contact = contactField == null ? null : contactField.get();
            if (contact != null) {
                contact.setContactName(newValue);
            }
        }
    }
}
