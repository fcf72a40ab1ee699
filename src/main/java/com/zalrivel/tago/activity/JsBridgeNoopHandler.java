/*
 * Web bridge handler that ignores the incoming data and never calls the callback, so a page that
 * calls it gets no reply.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.web.WebCallback;
import com.zalrivel.tago.web.WebHandler;

class JsBridgeNoopHandler implements WebHandler {
    final X5WebViewActivity activity;

    JsBridgeNoopHandler(X5WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, WebCallback callback) {
    }
}
