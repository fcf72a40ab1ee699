/*
 * On success, builds the pay-page URL from the API base and the captured parameters and opens it
 * in the web activity as HTML; the JsonObject reply itself is not read.
 */
package com.zalrivel.tago.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.tago.utils.UrlConfig

class PayPageUrlCallback internal constructor(private val paramsRef: HashMap<String, Any>) : HttpCallback<JsonObject>() {


    override fun onError(s: String) {

    }

    override fun onSuccess(jsonObject: JsonObject) {
        val sb = StringBuilder()
        sb.append(UrlConfig.getApiBaseUrl() + "gouta/api/v1/aliPay/app/loan/toPayPage")
        sb.append("?")
        // Each entry is appended as key=value& in the map's iteration order, using the value's
        // toString. For example, a=1 and b=2 give ?a=1&b=2& before trimming. With no parameters,
        // the trim removes the "?" instead.
        for ((key, value) in paramsRef) {
            sb.append(key)
            sb.append("=")
            sb.append(value)
            sb.append("&")
        }
        // The trailing separator is cut off
        ARouter.getInstance().build("/activity/X5WebActivity")
                .withString("resultContentProtocol", "html")
                .greenChannel()
                .withString("url", sb.substring(0, sb.toString().length - 1)).navigation()
    }
}
