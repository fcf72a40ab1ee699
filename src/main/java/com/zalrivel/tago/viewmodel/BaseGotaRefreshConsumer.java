/*
 * Each RefreshEvent marks the base view model as logged in and then reloads it.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.tago.model.RefreshEvent;

import io.reactivex.functions.Consumer;

final class BaseGotaRefreshConsumer implements Consumer<RefreshEvent> {
    final BaseGotaViewModel viewModel;

    BaseGotaRefreshConsumer(BaseGotaViewModel baseGotaViewModel) {
        this.viewModel = baseGotaViewModel;
    }

    @Override
    public final void accept(RefreshEvent refreshEvent) {
        // The flag is set before reload, so the reload already sees the logged-in state.
        this.viewModel.setLoggedIn(true);
        this.viewModel.reload();
    }
}
