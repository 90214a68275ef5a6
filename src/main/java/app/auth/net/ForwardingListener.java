/*
 * Success listener that logs the response and then forwards it to the callback. Unlike the
 * null-checked variants, it calls the callback without checking for null.
 */
package app.auth.net;

import app.auth.callback.StringCallback;
import app.auth.http.Listeners;

import com.megvii.faceidiol.sdk.util.LogUtil;

class ForwardingListener implements Listeners.SuccessListener<String> {

    final IdCardApi api;
    final StringCallback callback;

    ForwardingListener(IdCardApi api, StringCallback stringCallback) {
        this.api = api;
        this.callback = stringCallback;
    }

    @Override
    public void onResponse(String response) {
        LogUtil.log("response Suc", response.toString());
        callback.onSuccess(response);
    }
}
