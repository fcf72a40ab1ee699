package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class BasicInfoSubmitCommand implements Action {
    final BasicInfoViewModel viewModel;

    @Override
    public final void call() {
        if (BasicInfoViewModel.checkInput(this.viewModel)) {
            // With the contracts loaded, only the result flag fires; with none, submitInput sends the
            // input directly.
            if (!this.viewModel.getRelationOptions().isEmpty()) {
                this.viewModel.getResultLiveData().setValue(true);
            } else {
                BasicInfoViewModel.submitInput(this.viewModel);
            }
        }
    }

    BasicInfoSubmitCommand(BasicInfoViewModel basicInfoViewModel) {
        this.viewModel = basicInfoViewModel;
    }
}
