/*
 * Command that starts registration only when RegisterViewModel.isFormValid accepts the form.
 * Otherwise invoking it does nothing.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class RegisterCheckAction implements Action {

    final RegisterViewModel viewModel;

    RegisterCheckAction(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        if (RegisterViewModel.isFormValid(this.viewModel)) {
            this.viewModel.register();
        }
    }
}
