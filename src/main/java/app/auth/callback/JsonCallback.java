/*
 * Callback for JSON requests; JsonErrorListener forwards a failure's status code and body to
 * onError.
 */
package app.auth.callback;

import org.json.JSONObject;

/** The answer of one SDK request as JSON, or its status code and body when it failed. */
public interface JsonCallback {

    void onSuccess(JSONObject response);

    /** statusCode is 0 when no answer came (no connection, timeout). */
    void onError(int statusCode, byte[] body);
}
