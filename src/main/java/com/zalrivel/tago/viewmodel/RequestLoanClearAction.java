/*
 * Command that empties the loan amount by setting the amount value to an empty string on every
 * call.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class RequestLoanClearAction implements Action {

    final RequestLoanViewModel viewModel;

    RequestLoanClearAction(RequestLoanViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        this.viewModel.getAmount().setValue("");
    }
}
