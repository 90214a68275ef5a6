/*
 * Success listener that hands the response to the callback first and logs it afterwards. The
 * callback is not null-checked, so a null callback throws before anything is logged.
 */
package app.auth.net;

import app.auth.callback.StringCallback;
import app.auth.http.Listeners;

import com.megvii.faceidiol.sdk.util.LogUtil;

class ForwardThenLogListener implements Listeners.SuccessListener<String> {

    final IdCardApi api;
    final StringCallback callback;

    ForwardThenLogListener(IdCardApi api, StringCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        callback.onSuccess(response);
        LogUtil.log("response Suc:", response);
    }
}
