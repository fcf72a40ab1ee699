/*
 * Web bridge handler that logs out through the application singleton. It sends no reply and leaves
 * the web screen open.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.Gota;
import com.zalrivel.tago.web.WebCallback;
import com.zalrivel.tago.web.WebHandler;

class WebLogoutHandler implements WebHandler {

    final X5WebViewActivity activity;

    WebLogoutHandler(X5WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, WebCallback callback) {
        Gota.Companion.getInstance().logout();
    }
}
