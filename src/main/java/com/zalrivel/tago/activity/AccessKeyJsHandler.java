/*
 * Answers a web page's request for the stored access key by reading the saved login info from
 * ConfigStore and sending the key back through the callback. The incoming data is ignored.
 */
package com.zalrivel.tago.activity;

import android.text.TextUtils;

import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.lib.util.ContextUtils;
import com.zalrivel.tago.model.LoginInfo;
import com.zalrivel.tago.web.WebCallback;
import com.zalrivel.tago.web.WebHandler;

/**
 * desc   : 获取access key
 */
class AccessKeyJsHandler implements WebHandler {
    final X5WebViewActivity activity;

    AccessKeyJsHandler(X5WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, WebCallback callback) {
        LoginInfo loginInfo = ConfigStore.getInstance(ContextUtils.getContext())
                .get("loginInfo", new LoginInfo());
        // There is no callback when there is no stored login or its access key is empty, so the
        // page gets no reply in that case.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getAccess_key())) {
            callback.onCallBack(loginInfo.getAccess_key());
        }
    }
}
