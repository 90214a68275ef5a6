/*
 * Logs each successful response and forwards it to the callback if there is one, so a null
 * callback is skipped rather than failing. A null response fails at the toString call used for
 * logging.
 */
package app.auth.net;

import app.auth.callback.StringCallback;
import app.auth.http.Listeners;

import com.megvii.faceidiol.sdk.util.LogUtil;

class NullCheckedStringListener implements Listeners.SuccessListener<String> {

    final IdCardApi api;
    final StringCallback callback;

    NullCheckedStringListener(IdCardApi api, StringCallback stringCallback) {
        this.api = api;
        this.callback = stringCallback;
    }

    @Override
    public void onResponse(String response) {
        LogUtil.log("response Suc", response.toString());
        if (callback != null) {
            callback.onSuccess(response);
        }
    }
}
