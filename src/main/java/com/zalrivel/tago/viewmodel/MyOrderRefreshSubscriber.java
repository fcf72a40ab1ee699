/*
 * Sets the order view model's loading flag to true once a request succeeds; the JSON body is
 * ignored.
 */
package com.zalrivel.tago.viewmodel;

import com.google.gson.JsonObject;
import com.zalrivel.lib.net.callback.HttpCallback;

public final class MyOrderRefreshSubscriber extends HttpCallback<JsonObject> {
    final MyOrderFragmentViewModel viewModel;

    MyOrderRefreshSubscriber(MyOrderFragmentViewModel myOrderFragmentViewModel) {
        this.viewModel = myOrderFragmentViewModel;
    }

    @Override
    protected void onSuccess(JsonObject jsonObject) {
        this.viewModel.getLoading().setValue(true);
    }

    /**
     * Errors leave the loading flag as it was.
     */
    @Override
    protected void onError(String str) {
    }
}
