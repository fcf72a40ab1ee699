package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class AddBankCardSubmitAction implements Action {

    final AddBankCardViewModel viewModel;

    AddBankCardSubmitAction(AddBankCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // Does nothing while a transaction id exists. Otherwise a non-empty card number emits
        // command 2, and an empty one submits directly.
        if (this.viewModel.getTransactionId() == null) {
            if (!this.viewModel.getCardNo().isEmpty()) {
                this.viewModel.getSubmitCommand().setValue(Integer.valueOf(2));
            } else {
                AddBankCardViewModel.submitBindCard(this.viewModel);
            }
        }
    }
}
