/*
 * An eagerly created singleton holding an OkHttpClient with OkHttp's defaults. Everyone using it
 * shares one connection pool.
 */
package com.common.basic.common;

import okhttp3.OkHttpClient;

/** The one OkHttpClient that RetrofitFactory builds its Retrofit on. */
public final class HttpClientProvider {
    public static final HttpClientProvider INSTANCE = new HttpClientProvider();
    private final OkHttpClient client = new OkHttpClient();

    private HttpClientProvider() {
    }

    public OkHttpClient getClient() {
        return client;
    }
}
