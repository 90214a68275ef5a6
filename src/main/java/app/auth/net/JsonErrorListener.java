/*
 * Passes the request layer's error report to JsonCallback.onError without changing the status or
 * the body; with a null callback the failure goes nowhere.
 */
package app.auth.net;

import app.auth.callback.JsonCallback;
import app.auth.http.Listeners;

/** Hands a failed request's status code and body to the callback, when there is one. */
class JsonErrorListener implements Listeners.ErrorListener {

    final IdCardApi api;
    final JsonCallback callback;

    JsonErrorListener(IdCardApi api, JsonCallback callback) {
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
