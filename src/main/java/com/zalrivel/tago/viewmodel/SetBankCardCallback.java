/*
 * Command that calls submitLoan(true) on the SetBankCardViewModel each time it runs; the true
 * argument is fixed here.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class SetBankCardCallback implements Action {
    final SetBankCardViewModel viewModel;

    SetBankCardCallback(SetBankCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.submitLoan(true);
    }
}
