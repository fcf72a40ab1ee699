/*
 * Web bridge handler that parses the page data as a JSON object, takes its name field as a route
 * URI, and opens that route through ARouter.
 */
package com.zalrivel.tago.fragment;

import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.tago.web.WebCallback;
import com.zalrivel.tago.web.WebHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扩展，网页跳转原生页面
 */
class NavigateHandler implements WebHandler{

    @Override
    public void handle(String data, WebCallback callback) {
        try {
            JSONObject obj = new JSONObject(data);
            String name = obj.getString("name");
            // A route whose name contains MainActivity or Cashier gets extra intent flags before
            // navigation; every other route navigates without added flags.
            if (name.contains("MainActivity") || name.contains("Cashier")) {
                ARouter.getInstance().build(Uri.parse(name)).addFlags(603979776).navigation();
            } else {
                ARouter.getInstance().build(Uri.parse(name)).navigation();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    NavigateHandler(WebFragment fragment) {
        super();
        this.fragment = fragment;
    }

    final WebFragment fragment;
}
