/*
 * Declares the Retrofit address endpoints, each emitting the converted body through an Observable.
 * Deletion and default selection put the integer address id into the URL path. Add and save send
 * their maps as the request body through the configured converter.
 */
package com.zalrivel.tago.api;

import io.reactivex.Observable;

import com.google.gson.JsonObject;
import com.zalrivel.tago.model.Address;
import com.zalrivel.tago.model.Region;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AddressApi {

    @GET("gouta/api/v1/addr/address")
    Observable<List<Region>> getAddressList();

    @POST("gouta/api/v1/addr/loan/delete/{addrId}")
    Observable<JsonObject> deleteAddress(@Path("addrId") int addrId);

    @POST("gouta/api/v1/addr/loan/add")
    Observable<Address> addAddress(@Body HashMap<String, Object> param);

    @GET("gouta/api/v1/addr/loan/getAddrList")
    Observable<List<Address>> getAddressLoanList();

    @POST("gouta/api/v1/addr/loan/saveDefaultAddr/{addrId}")
    Observable<JsonObject> setDefaultAddress(@Path("addrId") int addrId);

    @POST("gouta/api/v1/addr/loan/saveAddrDetail")
    Observable<Address> saveAddressDetail(@Body HashMap<String, Object> param);

}
