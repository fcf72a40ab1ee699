/*
 * Web bridge handler that answers the page with the device information string from UrlConfig and
 * ignores the incoming data.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.utils.UrlConfig;
import com.zalrivel.tago.web.WebCallback;
import com.zalrivel.tago.web.WebHandler;

class AppInfoWebHandler implements WebHandler {

    final X5WebViewActivity activity;

    AppInfoWebHandler(X5WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, WebCallback callback) {
        // The reply goes back through the callback before handle returns.
        callback.onCallBack(UrlConfig.getDeviceInfo(false));
    }
}
