/*
 * Works as an OkHttp interceptor that adds login and device headers to each outgoing request and
 * then unwraps the JSON envelope of the reply. intercept builds the request, sends it down the
 * chain and hands the reply to parseResponse, so both steps run once per call in that order. If
 * statusCode is 200 and the body has a data key, the body is replaced by data alone. Code 8008
 * with data posts an UpdateEntity and lets the full body through. Every other case throws
 * ApiException, and 401 and 403 also post an UpgradeInfo first.
 */
package com.zalrivel.tago.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.internal.LinkedTreeMap;
import com.zalrivel.lib.bus.EventBus;
import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.lib.util.ContextUtils;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.model.LoginInfo;
import com.zalrivel.tago.model.UpdateEntity;
import com.zalrivel.tago.model.UpgradeInfo;
import com.zalrivel.tago.utils.ChannelUtils;
import com.zalrivel.tago.utils.UrlConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 所有的业务接口的拦截处理类
 *
 */

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return parseResponse(chain.proceed(buildRequest(request)));
    }

    /**
     * 设置token等请求头
     */
    private Request buildRequest(Request request){
        Request.Builder builder = request.newBuilder();
        ConfigStore configStore = ConfigStore.getInstance(ContextUtils.getContext());
        // A new LoginInfo is passed as the default value for the loginInfo key.
        LoginInfo user = (LoginInfo) configStore.get("loginInfo", new LoginInfo());
        /**
         * 存在access_key时添加认证头
         */
        if (!TextUtils.isEmpty(user.getAccess_key())) {
            // TextUtils.isEmpty also treats null as empty, so a request with no stored access key
            // goes out without jm-authorization.
            builder.addHeader("jm-authorization", user.getAccess_key());
        }
        builder.addHeader("access-type", "2");
        builder.addHeader("x-device-info", UrlConfig.getDeviceInfo(false));
        builder.addHeader("x-source-info", "9");
        builder.addHeader("channel", ChannelUtils.getChannel(Gota.Companion.getInstance()));
        // The zalrivel header is only a marker. When it is present, a content-type header is added
        // and the marker is removed from the request that is sent on.
        if (!TextUtils.isEmpty(request.header("zalrivel"))) {
            builder.addHeader("content-type", "Content-Type:application/x-www-form-urlencoded; charset=utf-8");
            builder.removeHeader("zalrivel");
        }
        return builder.build();
    }

    /**
     * 根据返回的statusCode判断返回结果
     */
    private Response parseResponse(Response response) throws IOException {
        // bytes() reads and consumes the whole body, so each branch below builds a new
        // ResponseBody from this text instead of reusing the original. The charset falls back to
        // utf-8 when the content type or its charset is missing.
        Gson gson = new Gson();
        String bodyText =
                new String(response.body().bytes(),
                        response.body().contentType() == null || response.body().contentType().charset() == null ?
                                "utf-8" : response.body().contentType().charset().name());

        // Untyped Gson parsing gives a LinkedTreeMap for a JSON object; any other top-level JSON
        // is reported as an IOException.
        Object parsed;
        try {
            parsed = gson.fromJson(bodyText, Object.class);
        } catch (JsonParseException e) {
            throw new IOException("Unparseable response body", e);
        }
        // An empty body parses to null, and an array or primitive parses to something other than a
        // map, so both cases end here as an IOException.
        if (!(parsed instanceof LinkedTreeMap) || ((LinkedTreeMap<?, ?>) parsed).get("statusCode") == null) {
            throw new IOException("Response body lacks statusCode");
        }
        LinkedTreeMap<String, Object> om = (LinkedTreeMap<String, Object>) parsed;
        // Untyped Gson reads numbers as Double, so a statusCode of 200 arrives as 200.0. Splitting
        // at the dot and parsing the whole part gives 200.
        int resultCode = Integer.parseInt(om.get("statusCode").toString().split("\\.")[0]);
        String msg = "";
        if (om.get("errorMessage") != null) {
            msg = om.get("errorMessage").toString();
        } else {
            msg = response.message();
        }
        // A 200 reply without a data key skips this branch and ends in the generic ApiException
        // below.
        if (om.containsKey("data") && resultCode == 200) {
            //业务成功：取出data交给业务层处理
            String data = gson.toJson(om.get("data"));
            // A null data value serializes to the text null. That text is replaced by an object
            // with an empty value field, so the converter gets an object instead of null.
            if (TextUtils.isEmpty(data) || data.equals("null")) {
                data = "{\"value\":\"\"}";
            }
            response = response.newBuilder().body(ResponseBody.create(response.body()
                    .contentType(), data)).build();
        } else {
            /**
             * 逻辑错误
             */
            if (resultCode == ResultCode.RELOGIN_ROUT.getValue() || resultCode == ResultCode.RELOGIN_ROUT2.getValue()) {
                // Only 401 and 403 count as relogin here. The exception carries an empty message
                // and the untouched body text.
                UpgradeInfo upgradeInfo = new UpgradeInfo(msg, resultCode);
                EventBus.getDefault().post(upgradeInfo);

                /**
                 * 抛出异常
                 */
                ApiException exception = new ApiException(resultCode, "");
                exception.setResponse(response.newBuilder().body(ResponseBody.create(response.body().contentType(), bodyText)).build());
                throw exception;
            } else if (resultCode == ResultCode.UPDATE.getValue() && om.containsKey("data")) {
                String data = gson.toJson(om.get("data"));
                UpdateEntity updateEntity = new Gson().fromJson(data, UpdateEntity.class);
                EventBus.getDefault().postSticky(updateEntity);
                // For the update code the whole envelope is passed on instead of the data part,
                // and no exception is thrown.
                response = response.newBuilder().body(ResponseBody.create(response.body().contentType(), bodyText)).build();
            } else {
                ApiException exception = new ApiException(resultCode, msg);
                exception.setResponse(response.newBuilder().body(ResponseBody.create(response.body().contentType(), bodyText)).build());
                throw exception;
            }
        }
        return response;
    }
}
