/*
 * HTTP callback that takes "redirectUrl" from a JSON response and posts it to the WebViewModel's
 * URL LiveData.
 */
package com.zalrivel.tago.viewmodel;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalrivel.lib.net.callback.HttpCallback;

public final class RedirectUrlObserver extends HttpCallback<JsonObject> {
    final WebViewModel viewModel;

    RedirectUrlObserver(WebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(JsonObject response) {
        if (response != null) {
            JsonElement redirectUrl = response.get("redirectUrl");
            // A null response, a missing key or an empty string are all skipped, so the LiveData
            // keeps its current value; a JSON null or a non-primitive value makes getAsString
            // throw.
            if (redirectUrl != null && !TextUtils.isEmpty(redirectUrl.getAsString())) {
                viewModel.getUrlLiveData().postValue(redirectUrl.getAsString());
            }
        }
    }

    @Override
    protected void onError(String error) {

    }

}
