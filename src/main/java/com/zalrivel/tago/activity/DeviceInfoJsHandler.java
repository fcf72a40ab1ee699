/*
 * Builds the header values a web page needs as one JSON object: the access key when one is stored,
 * the device info, two fixed type fields and the app channel. It sends the object back as a
 * string.
 */
package com.zalrivel.tago.activity;

import android.text.TextUtils;

import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.lib.util.ContextUtils;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.model.LoginInfo;
import com.zalrivel.tago.utils.ChannelUtils;
import com.zalrivel.tago.utils.UrlConfig;
import com.zalrivel.tago.web.WebCallback;
import com.zalrivel.tago.web.WebHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 请求头信息(access key, 设备信息, 渠道)
 */
class DeviceInfoJsHandler implements WebHandler {
    final X5WebViewActivity activity;

    DeviceInfoJsHandler(X5WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, WebCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            LoginInfo loginInfo = ConfigStore.getInstance(ContextUtils.getContext())
                    .get("loginInfo", new LoginInfo());
            // The jm-authorization entry is left out entirely when there is no login or the key is
            // empty, instead of being sent blank.
            if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getAccess_key())) {
                jsonObject.put("jm-authorization", loginInfo.getAccess_key());
            }
            jsonObject.put("x-device-info", UrlConfig.getDeviceInfo(false));
            jsonObject.put("access-type", "2");
            jsonObject.put("x-source-info", "9");
            jsonObject.put("channel", ChannelUtils.getChannel(Gota.Companion.getInstance()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike AccessKeyJsHandler, this handler always calls back, even when there is no login.
        callback.onCallBack(jsonObject.toString());
    }
}
