/*
 * Web bridge handler that parses a JSON navigation request and opens the named route through
 * ARouter. A name containing MainActivity becomes a main-screen jump with the tab chosen by index.
 * Any other name is parsed as a route URI, with optional clear-top. Malformed JSON is printed and
 * otherwise ignored.
 */
package com.zalrivel.tago.activity;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.tago.R;
import com.zalrivel.tago.web.WebCallback;
import com.zalrivel.tago.web.WebHandler;

import org.json.JSONException;
import org.json.JSONObject;

class WebNavigateHandler implements WebHandler {

    final X5WebViewActivity activity;

    WebNavigateHandler(X5WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, WebCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString throws when name is missing, which ends the handler in the catch.
            String url = jsonObject.getString("name");
            JSONObject params = (JSONObject) jsonObject.get("params");
            boolean clearTop = false;
            if (params != null) {
                // optBoolean gives false when isClearTop is absent, so clear-top is off by
                // default.
                clearTop = params.optBoolean("isClearTop");
            }

            if (url.contains("MainActivity")) {
                // map the tab position from the page to the tab's view id
                int index = params.optInt("index");
                if (index == 0) {
                    index = R.id.rb_home;
                } else if (index == 1) {
                    index = R.id.rb_category;
                } else if (index == 2) {
                    index = R.id.rb_loan;
                } else if (index == 3) {
                    index = R.id.rb_myself;
                }

                // The main-screen jump always clears the top, whatever isClearTop says.
                ARouter.getInstance()
                 .build("/activity/MainActivity")
                 .withInt("index", index)
                 .greenChannel()
                 .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                 .navigation();
            } else {
                Postcard postcard = ARouter.getInstance().build(Uri.parse(url));
                if (clearTop) {
                    postcard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                postcard.navigation();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
