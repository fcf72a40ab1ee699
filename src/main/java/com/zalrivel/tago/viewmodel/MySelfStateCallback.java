/*
 * Command that posts true to the MySelfViewModel's login-state LiveData each time it is called,
 * and can run from any thread.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class MySelfStateCallback implements Action {
    final MySelfViewModel viewModel;

    MySelfStateCallback(MySelfViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.getLoginState().postValue(true);
    }
}
