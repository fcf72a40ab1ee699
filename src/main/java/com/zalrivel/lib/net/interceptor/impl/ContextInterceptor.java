/*
 * An OkHttp pass-through interceptor: intercept() forwards the original request and returns
 * whatever the rest of the chain produces.
 */
package com.zalrivel.lib.net.interceptor.impl;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Passes every exchange through unchanged.
 */
public class ContextInterceptor implements Interceptor {

    public ContextInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
