/*
 * Re-requests the repayment-plan detail through the view model's static requestDetail helper each
 * time it is invoked.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class ExpenseBillDetailRefreshCommand implements Action {
    final ExpenseBillDetailViewModel viewModel;

    @Override
    public final void call() {
        ExpenseBillDetailViewModel.requestDetail(this.viewModel);
    }

    ExpenseBillDetailRefreshCommand(ExpenseBillDetailViewModel expenseBillDetailViewModel) {
        this.viewModel = expenseBillDetailViewModel;
    }
}
