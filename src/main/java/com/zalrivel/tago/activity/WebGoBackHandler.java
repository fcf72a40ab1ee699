/*
 * Web bridge handler that moves the browser view back one history entry. It ignores the data and
 * the callback, so the page gets no reply.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.binding.WebBrowserBinding;
import com.zalrivel.tago.web.WebCallback;
import com.zalrivel.tago.web.WebHandler;

class WebGoBackHandler implements WebHandler {

    final X5WebViewActivity activity;

    WebGoBackHandler(X5WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, WebCallback callback) {
        ((WebBrowserBinding) activity.binding).browserWeb.goBack();
    }
}
