package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class AddBankCardNextAction implements Action {

    final AddBankCardViewModel viewModel;

    AddBankCardNextAction(AddBankCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // While re-verifying a card, resend the code. Otherwise validate with flag false
        // before the first request.
        if (this.viewModel.getBankCard() != null) {
            AddBankCardViewModel.resendSmsCode(this.viewModel);
            return;
        }
        if (AddBankCardViewModel.validateInput(this.viewModel, false)) {
            AddBankCardViewModel.requestSmsCode(this.viewModel);
        }
    }
}
