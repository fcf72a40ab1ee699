/*
 * Command that opens the borrowing bill through the repayment result view model and then dismisses
 * loading, whatever the result status.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class RepaymentRetryAction implements Action {

    final RepaymentResultViewModel viewModel;

    RepaymentRetryAction(RepaymentResultViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        RepaymentResultViewModel.onBorrowingBillClick(this.viewModel);
        this.viewModel.dismissLoading();
    }
}
