package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class AddBankCardRetryAction implements Action {

    final AddBankCardViewModel viewModel;

    AddBankCardRetryAction(AddBankCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // While re-verifying a card, resubmit only if allowed. Without one, validate with flag true
        // and then bind the card.
        if (this.viewModel.getBankCard() != null) {
            if (AddBankCardViewModel.canResubmit(this.viewModel)) {
                AddBankCardViewModel.submitNewCard(this.viewModel);
            }
        } else if (AddBankCardViewModel.validateInput(this.viewModel, true)) {
            AddBankCardViewModel.bindCard(this.viewModel);
        }
    }
}
