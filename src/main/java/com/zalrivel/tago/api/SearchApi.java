/*
 * Declares the Retrofit search endpoints: a lookup of search words with no parameters, plus
 * suggestion and goods search calls whose map entries become query parameters.
 */
package com.zalrivel.tago.api;

import io.reactivex.Observable;

import com.zalrivel.tago.model.SearchResultEntity;
import com.zalrivel.tago.model.SearchSuggestEntity;
import com.zalrivel.tago.model.SearchWordEntity;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SearchApi {

    /**
     * 搜索回显
     */
    @GET("gouta/api/v1/goods/getSearchWords")
    Observable<SearchWordEntity> getSearchWords();

    @GET("gouta/api/v1/goods/suggest")
    Observable<SearchSuggestEntity> getSearchSuggestions(@QueryMap HashMap<String, Object> param);

    @GET("gouta/api/v1/goods/loan/search")
    Observable<SearchResultEntity> searchGoods(@QueryMap HashMap<String, Object> param);

}
