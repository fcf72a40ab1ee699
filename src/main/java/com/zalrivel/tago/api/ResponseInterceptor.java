/*
 * Unwraps JSON envelopes that use resultCode, errMsg and content. A resultCode of 2000 with a
 * content key replaces the body with the content alone. Codes 4003, 401, 403 and 4007 post an
 * UpgradeInfo and throw an ApiException with an empty message. Code 8008 with content posts an
 * UpdateEntity with postSticky and passes the whole body on. Every other reply throws an
 * ApiException carrying errMsg.
 */
package com.zalrivel.tago.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalrivel.lib.bus.EventBus;
import com.zalrivel.tago.model.UpdateEntity;
import com.zalrivel.tago.model.UpgradeInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 过滤请求结果
 */
public class ResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Requests carrying the zalrivel header pass through untouched. All others are unwrapped by
        // resultCode.
        if (TextUtils.isEmpty(request.header("zalrivel"))) {
            return parseResponse(chain.proceed(request));
        }
        return chain.proceed(request);
    }

    /**
     * 根据返回的resultCode判断返回结果
     */
    private Response parseResponse(Response response) throws IOException {
        // bytes() consumes the body, so each branch builds a new body from bodyText. A missing
        // content type or charset falls back to utf-8.
        Gson gson = new Gson();
        String bodyText =
                new String(response.body().bytes(),
                        response.body().contentType() == null || response.body().contentType().charset() == null ?
                                "utf-8" : response.body().contentType().charset().name());

        // Parsing as Object and re-reading the serialized result as a JsonObject gives a tree
        // whose numbers went through Double.
        Object om = gson.fromJson(bodyText, new ObjectTypeToken(this).getType());
        JsonObject jsonObject = gson.fromJson(gson.toJson(om), JsonObject.class);
        // A resultCode of 2000 arrives as the text 2000.0. Splitting at the dot and parsing the
        // whole part gives 2000.
        int resultCode = Integer.parseInt(jsonObject.get("resultCode").toString().split("\\.")[0]);
        String msg = "";
        // errMsg is used only when it is present and not JSON null. Otherwise the HTTP reason
        // phrase is used.
        if (jsonObject.get("errMsg") != null && !jsonObject.get("errMsg").isJsonNull()) {
            msg = jsonObject.get("errMsg").getAsString();
        } else {
            msg = response.message();
        }
        // A 2000 reply without content skips this branch and, matching no other case, throws an
        // ApiException.
        if (jsonObject.has("content") && resultCode == ResultCode.SUCCESS.getValue()) {
            //业务成功：取出content交给业务层处理
            String data = gson.toJson(jsonObject.get("content"));
            // A null content value serializes to the text null and is replaced by an object with
            // an empty value field.
            if (TextUtils.isEmpty(data) || data.equals("null")) {
                data = "{\"value\":\"\"}";
            }
            response = response.newBuilder().body(ResponseBody.create(response.body()
                    .contentType(), data)).build();
        } else {
            /**
             * 逻辑错误
             */
            if (resultCode == ResultCode.RELOGIN.getValue() ||
                    resultCode == ResultCode.RELOGIN_ROUT2.getValue() ||
                    resultCode == ResultCode.RELOGIN_ROUT.getValue() ||
                    resultCode == ResultCode.ADDRESS_NEED_CHANGE.getValue()) {
                UpgradeInfo upgradeInfo = new UpgradeInfo(msg, resultCode);
                EventBus.getDefault().post(upgradeInfo);

                /**
                 * 抛出异常
                 */
                ApiException exception = new ApiException(resultCode, "");
                exception.setResponse(response.newBuilder().body(ResponseBody.create(response.body().contentType(), bodyText)).build());
                throw exception;
            } else if (resultCode == ResultCode.UPDATE.getValue() && jsonObject.has("content")) {
                String data = gson.toJson(jsonObject.get("content"));
                UpdateEntity updateEntity = new Gson().fromJson(data, UpdateEntity.class);
                EventBus.getDefault().postSticky(updateEntity);
                // The update reply is returned whole, envelope included, and no exception is
                // thrown.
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
