/*
 * First step of the loan request. A valid amount either advances the term step or fetches the
 * options it needs.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class RequestLoanFirstStepCommand implements Action {
    final RequestLoanViewModel viewModel;

    @Override
    public final void call() {
        if (RequestLoanViewModel.isAmountValid(this.viewModel)) {
            // With term options loaded, the term LiveData is set to 1; otherwise onLoanType is
            // called and the step does not advance yet.
            if (!this.viewModel.getTermOptions().isEmpty()) {
                this.viewModel.getTermLiveData().setValue(1);
            } else {
                RequestLoanViewModel.onLoanType(this.viewModel);
            }
        }
    }

    RequestLoanFirstStepCommand(RequestLoanViewModel requestLoanViewModel) {
        this.viewModel = requestLoanViewModel;
    }
}
