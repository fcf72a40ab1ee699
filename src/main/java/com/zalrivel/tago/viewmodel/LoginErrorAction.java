/*
 * Command that sets the login view model's loginSuccess to true whenever invoked, with no request
 * or check.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class LoginErrorAction implements Action {

    final LoginViewModel viewModel;

    LoginErrorAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        this.viewModel.getLoginSuccess().setValue(true);
    }
}
