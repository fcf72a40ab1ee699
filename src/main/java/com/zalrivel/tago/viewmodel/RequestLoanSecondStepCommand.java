/*
 * Second step of the loan request. A valid amount either advances to purpose selection or fetches
 * the purpose options first.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class RequestLoanSecondStepCommand implements Action {
    final RequestLoanViewModel viewModel;

    @Override
    public final void call() {
        if (RequestLoanViewModel.isAmountValid(this.viewModel)) {
            // With purpose options loaded the term LiveData becomes 2; with none, onApplyPurpose
            // is called instead.
            if (!this.viewModel.getPurposeOptions().isEmpty()) {
                this.viewModel.getTermLiveData().setValue(2);
            } else {
                RequestLoanViewModel.onApplyPurpose(this.viewModel);
            }
        }
    }

    RequestLoanSecondStepCommand(RequestLoanViewModel requestLoanViewModel) {
        this.viewModel = requestLoanViewModel;
    }
}
