package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.ValueConsumer;

final class RegisterFlagConsumer<T> implements ValueConsumer<Boolean> {

    final RegisterViewModel viewModel;

    RegisterFlagConsumer(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Boolean it) {
        // A null value is ignored, so the agreement flag keeps its previous state.
        if (it != null) {
            it.booleanValue();
            this.viewModel.setAgreementChecked(it.booleanValue());
        }
    }
}
