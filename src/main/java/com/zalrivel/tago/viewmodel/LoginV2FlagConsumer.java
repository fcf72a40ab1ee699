/*
 * Copies a Boolean from a binding into the V2 login view model's agreement flag as a primitive.
 * Null values are skipped and keep the old flag.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.BindingConsumer;

final class LoginV2FlagConsumer<T> implements BindingConsumer<Boolean> {

    final LoginViewV2Model viewModel;

    LoginV2FlagConsumer(LoginViewV2Model viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call(Boolean it) {
        if (it != null) {
            it.booleanValue();
            this.viewModel.setAgreed(it.booleanValue());
        }
    }
}
