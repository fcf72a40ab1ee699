package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class AddBankCardSubmitAction implements Action {

    final AddBankCardViewModel viewModel;

    AddBankCardSubmitAction(AddBankCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // Does nothing while re-verifying a card. Otherwise a loaded bank list emits picker
        // state 2, and an empty one is requested first.
        if (this.viewModel.getBankCard() == null) {
            if (!this.viewModel.getBankList().isEmpty()) {
                this.viewModel.getBankListState().setValue(2);
            } else {
                AddBankCardViewModel.submitBindCard(this.viewModel);
            }
        }
    }
}
