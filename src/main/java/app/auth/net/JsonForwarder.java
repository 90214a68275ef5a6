/*
 * Success listener for JSON requests that passes the parsed JSONObject straight to the
 * JsonCallback, with no logging and no null check.
 */
package app.auth.net;

import app.auth.callback.JsonCallback;
import app.auth.http.Listeners;

import org.json.JSONObject;

class JsonForwarder implements Listeners.SuccessListener<JSONObject> {

    final IdCardApi api;
    final JsonCallback callback;

    JsonForwarder(IdCardApi api, JsonCallback jsonCallback) {
        this.api = api;
        this.callback = jsonCallback;
    }

    @Override
    public void onResponse(JSONObject response) {
        callback.onSuccess(response);
    }
}
