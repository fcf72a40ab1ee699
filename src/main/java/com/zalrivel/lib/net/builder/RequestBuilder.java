package com.zalrivel.lib.net.builder;

import com.zalrivel.lib.http.ApiClient;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * A Retrofit of its own: its own base url and a plain client with only the interceptors added
 * here, so raw answers (e.g. images) are not parsed by the app's interceptors.
 */
public class RequestBuilder {

    private final OkHttpClient.Builder client = new OkHttpClient.Builder();
    private String baseUrl;

    public RequestBuilder baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public RequestBuilder addInterceptor(Interceptor interceptor) {
        client.addInterceptor(interceptor);
        return this;
    }

    public <T> T create(Class<T> service) {
        return ApiClient.build(baseUrl, client.build()).create(service);
    }
}
