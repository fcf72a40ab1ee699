/*
 * Copies a user edit of nameField back into the current view model's name field. onChange reads
 * the new text through LabelEditBindingAdapter.getValue and sets it on that field. The set reaches
 * BasicInfoBindingImpl's slot 0 observer, which marks 0x1 and later writes the value back to
 * nameField.
 */
package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;

import com.zalrivel.tago.view.binding.LabelEditBindingAdapter;

/**
 * Inverse listener for nameField: copies the edited value from that input into the view model's
 * name field.
 */
class BasicInfoNameWatcher implements InverseBindingListener {

    /**
     * The watcher holds the binding, not a view model, so edits always go to the view model that
     * is current when they happen.
     */
    final BasicInfoBindingImpl mBinding;

    BasicInfoNameWatcher(BasicInfoBindingImpl binding) {
        mBinding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.getNameField().get()
        //         is viewModel.getNameField().set((String) value)
        java.lang.String newValue = LabelEditBindingAdapter.getValue(mBinding.nameField);
        // viewModel
        com.zalrivel.tago.viewmodel.BasicInfoViewModel viewModel = mBinding.viewModel;

        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With a null viewModel or a null name field the edit is dropped and nothing is stored.
        if (viewModelJavaLangObjectNull) {


            // read viewModel.getNameField()
            androidx.databinding.ObservableField<java.lang.String> viewModelNameField = viewModel.getNameField();

            boolean viewModelFieldJavaLangObjectNull = false;
            // viewModel.getNameField() != null
            viewModelFieldJavaLangObjectNull = (viewModelNameField) != (null);
            if (viewModelFieldJavaLangObjectNull) {




                // The cast has no effect, since newValue is already a String.
                viewModelNameField.set(((java.lang.String) (newValue)));
            }
        }
    }
}
