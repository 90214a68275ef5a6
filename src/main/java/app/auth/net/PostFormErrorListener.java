package app.auth.net;

import app.auth.callback.StringCallback;
import app.auth.http.Listeners;

/** Hands a failed request's status code and body to the callback, when there is one. */
class PostFormErrorListener implements Listeners.ErrorListener {

    final IdCardApi api;
    final StringCallback callback;

    PostFormErrorListener(IdCardApi api, StringCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(int statusCode, byte[] body) {
        if (callback != null) {
            callback.onError(statusCode, body);
        }
    }
}
