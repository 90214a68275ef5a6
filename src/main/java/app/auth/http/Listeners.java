/*
 * These are the two listener types BaseRequest reports to; the error listeners in the net package
 * adapt ErrorListener onto JsonCallback and StringCallback.
 */
package app.auth.http;

/** What a request reports: the parsed answer, or the failure's status code and body. */
public final class Listeners {

    private Listeners() {
    }

    public interface SuccessListener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        /** statusCode is 0 when no answer came (no connection, timeout); body is then empty. */
        void onErrorResponse(int statusCode, byte[] body);
    }
}
