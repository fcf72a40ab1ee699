/*
 * Web bridge handler that answers the page by reading the stored access_key value from ConfigStore
 * and passing it to the callback; the incoming data is ignored.
 */
package com.zalrivel.tago.fragment;

import android.content.Context;

import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.tago.web.WebCallback;
import com.zalrivel.tago.web.WebHandler;

/**
 * 获取accessKey
 */
class AccessKeyHandler implements WebHandler{

    @Override
    public void handle(String data, WebCallback callback) {
        Context context = fragment.getContext();
        // Falls back to an empty string when no key is stored, so the page always receives a
        // value.
        callback.onCallBack(ConfigStore.getInstance(context).get("access_key", ""));
    }

    AccessKeyHandler(WebFragment fragment) {
        super();
        this.fragment = fragment;
    }

    final WebFragment fragment;
}
