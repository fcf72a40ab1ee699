/*
 * Command that posts true to the BasicInfoViewModel's submitting LiveData; using postValue lets it
 * run on any thread.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class BasicInfoCallback implements Action {

    final BasicInfoViewModel viewModel;

    BasicInfoCallback(BasicInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.getSubmitting().postValue(true);
    }
}
