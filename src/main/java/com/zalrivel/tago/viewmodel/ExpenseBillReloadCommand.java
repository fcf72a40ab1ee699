/*
 * Reloads the bill plans by passing the bound view model to the static refreshPlans helper on each
 * call.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class ExpenseBillReloadCommand implements Action {
    final ExpenseBillFragmentViewModel viewModel;

    @Override
    public final void call() {
        ExpenseBillFragmentViewModel.refreshPlans(this.viewModel);
    }

    ExpenseBillReloadCommand(ExpenseBillFragmentViewModel expenseBillFragmentViewModel) {
        this.viewModel = expenseBillFragmentViewModel;
    }
}
