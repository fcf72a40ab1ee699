package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.ValueConsumer;

final class LoginV2FlagConsumer<T> implements ValueConsumer<Boolean> {

    final LoginViewV2Model viewModel;

    LoginV2FlagConsumer(LoginViewV2Model viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Boolean it) {
        // Null values are ignored, leaving the agreed flag unchanged.
        if (it != null) {
            it.booleanValue();
            this.viewModel.setAgreed(it.booleanValue());
        }
    }
}
