/*
 * Reloads the loans by passing the bound view model to the static reloadLoans helper on each
 * invocation.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class MyLoanRefreshCommand implements Action {
    final MyLoanFragmentViewModel viewModel;

    @Override
    public final void call() {
        MyLoanFragmentViewModel.reloadLoans(this.viewModel);
    }

    MyLoanRefreshCommand(MyLoanFragmentViewModel myLoanFragmentViewModel) {
        this.viewModel = myLoanFragmentViewModel;
    }
}
