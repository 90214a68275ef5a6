/*
 * The text counterpart of JsonCallback; FormErrorListener and its subclasses forward failures to
 * onError.
 */
package app.auth.callback;

/** The answer of one SDK request as text, or its status code and body when it failed. */
public interface StringCallback {

    void onSuccess(String response);

    /** statusCode is 0 when no answer came (no connection, timeout). */
    void onError(int statusCode, byte[] body);
}
