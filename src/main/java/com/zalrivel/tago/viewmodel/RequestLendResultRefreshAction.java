/*
 * Bound command that asks the lend-result view model to load its result again on every call.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class RequestLendResultRefreshAction implements Action {

    final RequestLendResultViewModel viewModel;

    RequestLendResultRefreshAction(RequestLendResultViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        this.viewModel.loadResult();
    }
}
