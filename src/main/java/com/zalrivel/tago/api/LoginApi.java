/*
 * Declares the Retrofit endpoints for the captcha image, the logins, SMS codes, registration
 * checks, the portal index, the page template and version info. The five form calls carry the
 * static header zalrivel:1. The captcha, portal, template and version calls carry no marker.
 */
package com.zalrivel.tago.api;

import io.reactivex.Observable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalrivel.tago.model.LoginInfo;
import com.zalrivel.tago.model.PortalEntity;
import com.zalrivel.tago.model.UpdateEntity;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

/**
 * Endpoints tagged with the zalrivel header are returned unparsed by ResponseInterceptor.
 * HeaderInterceptor gives them a form content-type and removes the tag before sending.
 */
public interface LoginApi {

    @GET("captcha")
    @Streaming
    Observable<ResponseBody> getCaptcha();

    /**
     * 账号密码登录
     */
    @FormUrlEncoded
    @Headers("zalrivel:1")
    @POST("login")
    Observable<LoginInfo> loginWithPassword(@FieldMap HashMap<String, Object> params);

    /**
     * token登录
     */
    @FormUrlEncoded
    @Headers("zalrivel:1")
    @POST("login/token")
    Observable<LoginInfo> loginWithToken(@FieldMap HashMap<String, String> params);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @Headers("zalrivel:1")
    @POST("login/sms")
    Observable<LoginInfo> loginWithSms(@FieldMap HashMap<String, Object> params);

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @Headers("zalrivel:1")
    @POST("sms/send")
    Observable<LoginInfo> sendSms(@FieldMap HashMap<String,Object> param);


    /**
     * Carries the same marker as the login calls but emits a raw JsonObject instead of LoginInfo.
     */
    @FormUrlEncoded
    @Headers("zalrivel:1")
    @POST("register/smsVerify/v2")
    Observable<JsonObject> verifyRegisterSms(@FieldMap HashMap<String,Object> param);

    /**
     * getPageTemplate emits a JsonArray, so the body that reaches its converter must be a JSON
     * array.
     */
    @GET("gouta/api/v1/portal/loan/portalIndex")
    Observable<PortalEntity> getPortalIndex();


    @POST("gouta//api/v1/page/getPageTemplate")
    Observable<JsonArray> getPageTemplate();

    /**
     * 获取版本更新或强制更新
     */
    @POST("gouta/api/v1/appSystem/version/info")
    Observable<UpdateEntity> getVersionInfo(@Body HashMap<String, Object> param);

}
