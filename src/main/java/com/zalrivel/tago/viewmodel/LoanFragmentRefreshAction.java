/*
 * Bound command that reloads the loan list through LoanFragmentViewModel.loadLoansFor on each
 * call, without any precondition.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class LoanFragmentRefreshAction implements Action {

    final LoanFragmentViewModel viewModel;

    LoanFragmentRefreshAction(LoanFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        LoanFragmentViewModel.loadLoansFor(this.viewModel);
    }
}
