/*
 * Overrides the two hooks of BaseRequest: getBody serializes the JSONObject, and parse turns the
 * answer text back into one.
 */
package app.auth.http.request;

import app.auth.http.Listeners;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/** A request with a JSON body whose answer is handed on as a JSONObject. */
public class JsonRequest extends BaseRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final JSONObject body;

    public JsonRequest(int method, String url, JSONObject body, Listeners.SuccessListener<JSONObject> successListener, Listeners.ErrorListener errorListener) {
        super(method, url, successListener, errorListener);
        this.body = body;
    }

    @Override
    protected RequestBody getBody() {
        // A null body is sent as an empty object {} rather than as no body, so POST and PUT carry
        // JSON text either way.
        return RequestBody.create(JSON, body != null ? body.toString() : "{}");
    }

    @Override
    protected Object parse(byte[] response) throws Exception {
        // An answer that is not a JSON object, such as an empty body or an array, throws here, and
        // BaseRequest then reports it as an error with status 200.
        return new JSONObject(new String(response, StandardCharsets.UTF_8));
    }
}
