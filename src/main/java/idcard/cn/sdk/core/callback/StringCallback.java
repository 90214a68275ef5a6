/*
 * Renames the base callback's error method: onError passes the same status code and body straight
 * on to onFailure.
 */
package idcard.cn.sdk.core.callback;

/**
 * app.auth.callback.StringCallback under the capture screens' name, whose error method is
 * onFailure: IdCardApi's onError reaches it.
 */
public interface StringCallback extends app.auth.callback.StringCallback {

    void onFailure(int statusCode, byte[] responseBody);

    @Override
    default void onError(int statusCode, byte[] body) {
        onFailure(statusCode, body);
    }
}
