/*
 * Each call re-requests logistics data by passing the bound view model to the static
 * refreshLogistics helper.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class LogisticsRefreshCommand implements Action {
    final LogisticsViewModel viewModel;

    @Override // com.zalrivel.lib.binding.command.Action
    public final void call() {
        LogisticsViewModel.refreshLogistics(viewModel);
    }

    LogisticsRefreshCommand(LogisticsViewModel logisticsViewModel) {
        this.viewModel = logisticsViewModel;
    }
}
