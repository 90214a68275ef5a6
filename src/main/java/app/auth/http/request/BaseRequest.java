/*
 * Builds an OkHttp request from a method code, a URL and a body, and routes the raw answer back
 * through two listeners. toHttpRequest picks GET, POST or PUT, and asks getBody only for POST and
 * PUT. Subclasses replace getBody and parse to change the wire format. deliverResponse runs parse
 * first and reaches the success listener only when parse returns; a parse exception goes to the
 * error listener instead. Either listener may be null, and then that outcome is dropped.
 */
package app.auth.http.request;

import app.auth.http.Listeners;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One SDK request. The method codes are 0 GET, 1 POST, 2 PUT. The body is the form of getParams
 * unless a subclass gives another; the answer's text is handed to the success listener, a status
 * other than 2xx to the error listener.
 */
public class BaseRequest {

    public static final int GET = 0;
    public static final int POST = 1;
    public static final int PUT = 2;

    private final int method;
    private final String url;
    private final Listeners.SuccessListener successListener;
    private final Listeners.ErrorListener errorListener;

    public BaseRequest(int method, String url, Listeners.SuccessListener successListener, Listeners.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    public BaseRequest(String url, Listeners.SuccessListener successListener, Listeners.ErrorListener errorListener) {
        this(GET, url, successListener, errorListener);
    }

    public String getUrl() {
        return url;
    }

    public int getMethod() {
        return method;
    }

    /** The form fields of the body; null for none. */
    protected Map<String, String> getParams() {
        return null;
    }

    /** The body sent with POST and PUT. */
    protected RequestBody getBody() throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        Map<String, String> params = getParams();
        // A null map still yields a form body with no fields, not a missing body.
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Entries with a null key or value are left out, so {a=1, b=null} sends only a=1.
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
        }
        return form.build();
    }

    /** Turns the answer's body into what the success listener takes. */
    protected Object parse(byte[] body) throws Exception {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The OkHttp request for this one. */
    public Request toHttpRequest() throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        // Any code other than 1 or 2, unknown ones included, falls through to GET, which sends no
        // body.
        if (method == POST) {
            builder.post(getBody());
        } else if (method == PUT) {
            builder.put(getBody());
        } else {
            builder.get();
        }
        return builder.build();
    }

    @SuppressWarnings("unchecked")
    public void deliverResponse(byte[] body) {
        Object parsed;
        try {
            parsed = parse(body);
        } catch (Exception e) {
            // The answer arrived but could not be parsed. It is reported as an error with status
            // 200 and the original body, which keeps it apart from a transport failure (status 0).
            deliverError(200, body);
            return;
        }
        // With no success listener, a parsed answer is dropped.
        if (successListener != null) {
            successListener.onResponse(parsed);
        }
    }

    public void deliverError(int statusCode, byte[] body) {
        if (errorListener != null) {
            // A null body is replaced by an empty array, so error listeners reached through here
            // get a non-null body.
            errorListener.onErrorResponse(statusCode, body != null ? body : new byte[0]);
        }
    }
}
