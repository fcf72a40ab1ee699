/*
 * Sits in an OkHttp chain as a pass-through; responses and exceptions from later interceptors and
 * the network reach the caller as they are.
 */
package com.zalrivel.lib.net.interceptor.common;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Passes every exchange through unchanged.
 */
public class CommonInterceptor implements Interceptor {

    public CommonInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
