package com.zalrivel.lib.net.config;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * What ApiClient builds its Retrofit from: the base url and the OkHttp client.
 */
public class HttpConfig {

    public String baseUrl;
    public OkHttpClient client;

    /**
     * Builds the OkHttp client. Interceptors run in the order they are added, the first one
     * outermost.
     */
    public static class Builder {

        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        private boolean logEnabled;

        public Builder(Context context) {
        }

        public Builder setRetryOnConnectionFailure(boolean retry) {
            builder.retryOnConnectionFailure(retry);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        public Builder addInterceptors(Interceptor... interceptors) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            return this;
        }

        /** In seconds. */
        public Builder setConnectTimeout(long seconds) {
            builder.connectTimeout(seconds, TimeUnit.SECONDS);
            return this;
        }

        /** In seconds. */
        public Builder setWriteTimeout(long seconds) {
            builder.writeTimeout(seconds, TimeUnit.SECONDS);
            return this;
        }

        /** In seconds. */
        public Builder setReadTimeout(long seconds) {
            builder.readTimeout(seconds, TimeUnit.SECONDS);
            return this;
        }

        /**
         * Logs each request line and response status, innermost, so the raw exchange is seen.
         */
        public Builder setLogEnabled(boolean enabled) {
            logEnabled = enabled;
            return this;
        }

        public OkHttpClient build() {
            if (logEnabled) {
                builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC));
            }
            return builder.build();
        }
    }
}
