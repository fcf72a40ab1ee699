/*
 * HTTP callback whose success ignores the response body and passes the refresh flag fixed at
 * construction to CashierConsoleViewModel.togglePhoneCodeVisibility, so the flag, not the server
 * data, drives the toggle; errors are ignored.
 */
package com.zalrivel.tago.viewmodel;

import com.google.gson.JsonObject;
import com.zalrivel.lib.net.callback.HttpCallback;

public final class CashierRefreshObserver extends HttpCallback<JsonObject> {
    final boolean refresh;
    final CashierConsoleViewModel viewModel;

    CashierRefreshObserver(CashierConsoleViewModel viewModel, boolean refresh) {
        this.viewModel = viewModel;
        this.refresh = refresh;
    }


    @Override
    protected void onSuccess(JsonObject response) {
        CashierConsoleViewModel.togglePhoneCodeVisibility(viewModel, refresh);
    }

    @Override
    protected void onError(String error) {

    }

}
