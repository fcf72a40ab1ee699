/*
 * Declares the Retrofit category, goods and brand endpoints, each emitting the converted model.
 * Level-two categories take a map of Integer query values and the goods list takes an Object map.
 * Brand info takes a single brandId query value, and level-one categories are fetched with a POST
 * that has no parameters.
 */
package com.zalrivel.tago.api;

import io.reactivex.Observable;

import com.zalrivel.tago.model.BrandInfo;
import com.zalrivel.tago.model.CategoryEntity;
import com.zalrivel.tago.model.GoodsEntity;
import com.zalrivel.tago.model.SubCategoryEntity;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ProductApi {

    @GET("gouta/api/v1/category/level/two")
    Observable<SubCategoryEntity> getCategoryLevelTwo(@QueryMap HashMap<String, Integer> param);

    @POST("gouta/api/v1/category/level/one")
    Observable<List<CategoryEntity>> getCategoryLevelOne();

    @GET("gouta/api/v1/goods/loan/getGoods")
    Observable<GoodsEntity> getGoodsList(@QueryMap HashMap<String, Object> param);


    @GET("gouta/api/v1/brand/brandInfo")
    Observable<BrandInfo> getBrandInfo(@Query("brandId") int brandId);

}
