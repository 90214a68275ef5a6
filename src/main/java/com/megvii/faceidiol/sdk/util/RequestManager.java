/*
 * A lazily created singleton owns one OkHttpClient with 10-second connect, read and write
 * timeouts. add builds the OkHttp request, enqueues it and posts the outcome to the main looper:
 * deliverResponse with the body on a 2xx answer, deliverError with status and body otherwise.
 */
package com.megvii.faceidiol.sdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.auth.http.request.BaseRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the SDK's requests with OkHttp, one at a time in the background, and hands each answer to
 * its request on the main thread.
 */
public final class RequestManager {

    private static RequestManager instance;

    private final OkHttpClient client;
    /**
     * Bound to the main looper so every deliver call runs on the UI thread, whichever thread
     * OkHttp answers on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RequestManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Synchronized so concurrent first calls still share one client.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public void add(final BaseRequest request) {
        okhttp3.Request httpRequest;
        try {
            httpRequest = request.toHttpRequest();
        } catch (IOException | IllegalArgumentException e) {
            LogUtil.log("request failed", String.valueOf(e));
            // A request that cannot be built is reported like a network failure, status 0 and no
            // body.
            mainHandler.post(() -> request.deliverError(0, null));
            return;
        }
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.log("request failed", String.valueOf(e));
                mainHandler.post(() -> request.deliverError(0, null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final byte[] body;
                try (ResponseBody responseBody = response.body()) {
                    // The body is read and closed here on OkHttp's thread, since it can be read
                    // only once and must be closed; a missing body becomes an empty array.
                    body = responseBody != null ? responseBody.bytes() : new byte[0];
                }
                if (response.isSuccessful()) {
                    mainHandler.post(() -> request.deliverResponse(body));
                } else {
                    mainHandler.post(() -> request.deliverError(code, body));
                }
            }
        });
    }
}
