/*
 * Stores a Boolean from a data binding as the login view model's agreement flag. A null value is
 * ignored and keeps the previous flag.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.BindingConsumer;

final class LoginFlagConsumer<T> implements BindingConsumer<Boolean> {

    final LoginViewModel viewModel;

    LoginFlagConsumer(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call(Boolean it) {
        if (it != null) {
            it.booleanValue();
            this.viewModel.setAgreed(it);
        }
    }
}
