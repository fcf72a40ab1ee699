/*
 * Command that asks the register view model to send an SMS code each time it is invoked, without
 * checks.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class RegisterStartAction implements Action {

    final RegisterViewModel viewModel;

    RegisterStartAction(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        this.viewModel.sendSmsCode();
    }
}
