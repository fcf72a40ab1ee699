/*
 * Command on the login view model that opens RegisterFragment through the view model's
 * startFragment every time it is invoked.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.fragment.RegisterFragment;

final class OpenLoginAction implements Action {

    final LoginViewModel viewModel;

    OpenLoginAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        this.viewModel.startFragment(RegisterFragment.class);
    }
}
