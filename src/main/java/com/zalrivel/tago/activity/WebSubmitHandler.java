/*
 * Web bridge handler that ignores the submitted data and replies with a fixed text string through
 * the callback before handle returns.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.web.WebCallback;
import com.zalrivel.tago.web.WebHandler;

class WebSubmitHandler implements WebHandler {

    final X5WebViewActivity activity;

    WebSubmitHandler(X5WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, WebCallback callback) {
        callback.onCallBack("submitFromWeb exe, response data 中文 from Java");
    }
}
