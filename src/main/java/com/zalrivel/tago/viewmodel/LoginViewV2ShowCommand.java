/*
 * Setting the login-success LiveData to true on each call lets observers react as if login had
 * succeeded.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class LoginViewV2ShowCommand implements Action {
    final LoginViewV2Model viewModel;

    @Override // com.zalrivel.lib.binding.command.Action
    public final void call() {
        viewModel.getLoginSuccess().setValue(true);
    }

    LoginViewV2ShowCommand(LoginViewV2Model loginViewV2Model) {
        this.viewModel = loginViewV2Model;
    }
}
