/*
 * Web bridge handler for a page-close message. When params carries pageId 0, it posts an
 * UpgradeInfo event on the app's event bus, and any other page id does nothing.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.lib.bus.EventBus;
import com.zalrivel.tago.model.UpgradeInfo;
import com.zalrivel.tago.web.WebCallback;
import com.zalrivel.tago.web.WebHandler;

import org.json.JSONException;
import org.json.JSONObject;

class WebPageCloseHandler implements WebHandler {

    final X5WebViewActivity activity;

    WebPageCloseHandler(X5WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, WebCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject params = (JSONObject) jsonObject.get("params");
            if (params != null) {
                // getInt throws when pageId is missing or not numeric, which lands in the catch
                // and posts nothing.
                int pageId = params.getInt("pageId");
                if (pageId == 0) {
                    EventBus.getDefault().post(new UpgradeInfo(666));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
