/*
 * Command on the V2 login view model that opens RegisterFragment through its startFragment each
 * time it is invoked.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.fragment.RegisterFragment;

final class OpenLoginV2Action implements Action {

    final LoginViewV2Model viewModel;

    OpenLoginV2Action(LoginViewV2Model viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        this.viewModel.startFragment(RegisterFragment.class);
    }
}
