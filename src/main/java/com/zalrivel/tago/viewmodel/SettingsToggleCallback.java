/*
 * Command that posts true to the SettingsViewModel's loading LiveData on each call, without
 * changing any setting itself.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class SettingsToggleCallback implements Action {
    final SettingsViewModel viewModel;

    SettingsToggleCallback(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.getLoadingLiveData().postValue(true);
    }
}
