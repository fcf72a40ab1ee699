/*
 * Requests the loan-signing URL only when the Gota singleton already holds credit user info.
 * Otherwise invoking the command does nothing.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.Gota;

final class LoanSignCheckAction implements Action {

    final LoanSignViewModel viewModel;

    LoanSignCheckAction(LoanSignViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        if (Gota.Companion.getInstance().getCreditUserInfo() != null) {
            LoanSignViewModel.requestSignUrlFor(this.viewModel);
        }
    }
}
