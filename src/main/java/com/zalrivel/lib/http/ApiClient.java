/*
 * Keeps one Retrofit and a cache of service proxies behind a single instance. create() goes
 * through the synchronized service(), which compares getConfig()'s base url and client with those
 * the current Retrofit was built from. When either differs it rebuilds the Retrofit and empties
 * the cache. A base url and a client, from init() or set by the caller, must be in the config
 * before the first create().
 */
package com.zalrivel.lib.http;

import android.content.Context;

import com.zalrivel.lib.net.builder.RequestBuilder;
import com.zalrivel.lib.net.config.HttpConfig;
import com.zalrivel.lib.net.gson.GsonFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services (RxJava 2 calls, Gson bodies) on the base url and client of
 * getConfig(). Services are cached until clear() or until the config changes.
 */
public final class ApiClient {

    private static final ApiClient INSTANCE = new ApiClient();

    private final HttpConfig config = new HttpConfig();
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private Retrofit retrofit;
    /**
     * Base url and client the current retrofit was built from, compared in service() to spot
     * config changes.
     */
    private String builtBaseUrl;
    private OkHttpClient builtClient;

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /**
     * Gives the config a default client; the caller may replace it.
     */
    public void init(Context context) {
        if (config.client == null) {
            config.client = new HttpConfig.Builder(context).build();
        }
    }

    public HttpConfig getConfig() {
        return config;
    }

    public static <T> T create(Class<T> service) {
        return INSTANCE.service(service);
    }

    /**
     * A separate client and base url for one-off requests.
     */
    public static RequestBuilder builder() {
        return new RequestBuilder();
    }

    public static void clear() {
        // Same monitor as the synchronized service(), so a clear cannot interleave with a rebuild
        // or a lookup.
        synchronized (INSTANCE) {
            INSTANCE.retrofit = null;
            INSTANCE.services.clear();
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T service(Class<T> service) {
        // The client is compared by identity, so assigning a new but equally set-up client still
        // rebuilds.
        if (retrofit == null || !config.baseUrl.equals(builtBaseUrl) || config.client != builtClient) {
            builtBaseUrl = config.baseUrl;
            builtClient = config.client;
            retrofit = build(builtBaseUrl, builtClient);
            // Proxies made by the old Retrofit would keep using the old url and client.
            services.clear();
        }
        Object api = services.get(service);
        if (api == null) {
            api = retrofit.create(service);
            services.put(service, api);
        }
        return (T) api;
    }

    public static Retrofit build(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
