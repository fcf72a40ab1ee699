/*
 * Declares the Retrofit order, payment and shipping endpoints. Calls that act on one order put the
 * long order id into the URL path, except getVendor, which sends it as a query parameter. Payment,
 * amount and prepay calls send their maps as the request body, and the pre-validation calls put
 * theirs in the query string. getMyOrders takes a nullable Integer status; Retrofit omits a null
 * query value, so passing null sends no status parameter at all.
 */
package com.zalrivel.tago.api;

import io.reactivex.Observable;

import com.google.gson.JsonObject;
import com.zalrivel.tago.model.CalculateEntity;
import com.zalrivel.tago.model.CashierConsoleEntity;
import com.zalrivel.tago.model.LogisticsEntity;
import com.zalrivel.tago.model.OrderDetail;
import com.zalrivel.tago.model.OrderEntity;
import com.zalrivel.tago.model.WechatPayEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface OrderApi {
    /**
     * 查看订单详情
     */
    @GET("gouta/api/v1/order/loan/orderDetail/{orderId}")
    Observable<OrderDetail> getOrderDetail(@Path("orderId") long orderId);

    /**
     * 用户可选择的支付方式
     */
    @POST("gouta/api/v1/order/loan/getPayType/{orderId}")
    Observable<CashierConsoleEntity> getPayType(@Path("orderId") long orderId);


    /**
     * Both pre-validation calls are GETs whose map entries become query parameters. A null key or
     * value makes Retrofit throw IllegalArgumentException.
     */
    @GET("gouta/api/v1/wechat/loan/preValidate")
    Observable<JsonObject> preValidateWechat(@QueryMap HashMap<String, Object> param);

    @GET("gouta/api/v1/aliPay/loan/preValidate")
    Observable<JsonObject> preValidateAlipay(@QueryMap HashMap<String, Object> param);

    @GET("gouta/api/v1/order/loan/getVendor")
    Observable<JsonObject> getVendor(@Query("orderId") long orderId);

    /**
     * 确认收货
     */
    @POST("gouta/api/v1/order/loan/receiptGoods/{orderId}")
    Observable<JsonObject> confirmReceipt(@Path("orderId") long orderId);

    /**
     * 订单支付
     */
    @POST("gouta/api/v1/order/loan/submitPay")
    Observable<JsonObject> submitPay(@Body HashMap<String, Object> param);

    /**
     * 获取订单的物流信息
     */
    @POST("gouta/api/v1/order/shippingInfo/{orderId}")
    Observable<LogisticsEntity> getShippingInfo(@Path("orderId") long orderId);

    /**
     * 取消订单
     */
    @POST("gouta/api/v1/order/loan/cancel/{orderId}")
    Observable<JsonObject> cancelOrder(@Path("orderId") long orderId);

    /**
     * 获取订单列表
     *
     * @param status 订单状态
     */
    @GET("gouta/api/v1/order/loan/myOrderList")
    Observable<List<OrderEntity>> getMyOrders(@Query("status") Integer status);

    /**
     * 发送验证码
     */
    @POST("gouta/api/v1/order/loan/sendMobileCode")
    Observable<JsonObject> sendOrderMobileCode();

    /**
     * calculateAmount accepts any Map, unlike the HashMap parameters elsewhere here, and sends it
     * whole as the request body.
     */
    @POST("gouta/api/v1/order/loan/calculateAmount")
    Observable<CalculateEntity> calculateAmount(@Body Map<String, Object> param);


    @POST("gouta/api/v1/wechat/loan/prePay")
    Observable<WechatPayEntity> prePayWechat(@Body HashMap<String, Object> param);
}
