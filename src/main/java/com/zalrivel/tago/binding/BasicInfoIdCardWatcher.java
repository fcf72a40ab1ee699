/*
 * Copies a user edit of idCardField back into the current view model's id card field. onChange
 * runs when that input's value changes, reads the text through LabelEditBindingAdapter.getValue
 * and sets it on the field. That set reaches BasicInfoBindingImpl's slot 1 observer, which marks
 * 0x2 and later writes the value back to idCardField.
 */
package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;

import com.zalrivel.tago.view.binding.LabelEditBindingAdapter;

/**
 * Inverse listener for idCardField in BasicInfoBindingImpl: copies the edited value from that input
 * into the view model's id card field.
 */
class BasicInfoIdCardWatcher implements InverseBindingListener {

    /**
     * The watcher holds the binding rather than a view model, so each edit goes to whichever view
     * model is current at that moment.
     */
    final BasicInfoBindingImpl mBinding;

    BasicInfoIdCardWatcher(BasicInfoBindingImpl binding) {
        mBinding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.getIdCardField().get()
        //         is viewModel.getIdCardField().set((String) value)
        java.lang.String newValue = LabelEditBindingAdapter.getValue(mBinding.idCardField);
        // viewModel
        com.zalrivel.tago.viewmodel.BasicInfoViewModel viewModel = mBinding.viewModel;

        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With a null viewModel or a null id card field the edit is dropped and nothing is stored.
        if (viewModelJavaLangObjectNull) {


            // read viewModel.getIdCardField()
            androidx.databinding.ObservableField<java.lang.String> viewModelIdCardField = viewModel.getIdCardField();

            boolean viewModelFieldJavaLangObjectNull = false;
            // viewModel.getIdCardField() != null
            viewModelFieldJavaLangObjectNull = (viewModelIdCardField) != (null);
            if (viewModelFieldJavaLangObjectNull) {




                // The cast has no effect, since newValue is already a String.
                viewModelIdCardField.set(((java.lang.String) (newValue)));
            }
        }
    }
}
