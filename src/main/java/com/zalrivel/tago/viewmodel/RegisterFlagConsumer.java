/*
 * Stores a Boolean from a binding as the register view model's agreement-checked flag. A null
 * value is skipped and keeps the previous state.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.BindingConsumer;

final class RegisterFlagConsumer<T> implements BindingConsumer<Boolean> {

    final RegisterViewModel viewModel;

    RegisterFlagConsumer(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call(Boolean it) {
        if (it != null) {
            it.booleanValue();
            this.viewModel.setAgreementChecked(it.booleanValue());
        }
    }
}
