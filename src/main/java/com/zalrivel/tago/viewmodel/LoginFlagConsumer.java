package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.ValueConsumer;

final class LoginFlagConsumer<T> implements ValueConsumer<Boolean> {

    final LoginViewModel viewModel;

    LoginFlagConsumer(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Boolean it) {
        // Null values are dropped, and the agreed flag keeps its last value.
        if (it != null) {
            it.booleanValue();
            this.viewModel.setAgreed(it);
        }
    }
}
