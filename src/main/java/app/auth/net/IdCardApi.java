/*
 * Builds the authentication and ID-card upload requests and queues them on the context's
 * RequestManager, through one shared instance. Public entry points assemble the parameters. A
 * private helper then wraps the caller's callback in a success listener and an error listener and
 * enqueues the request, so results reach the caller later through that callback.
 */
package app.auth.net;

import android.content.Context;

import app.auth.callback.JsonCallback;
import app.auth.callback.StringCallback;
import app.auth.http.request.BaseRequest;
import app.auth.http.request.FormParams;
import app.auth.http.request.JsonRequest;
import app.auth.http.request.MultipartRequest;

import com.megvii.faceidiol.sdk.util.ApiUrls;
import com.megvii.faceidiol.sdk.util.RequestManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IdCardApi {

    private static IdCardApi instance;

    public static final int TIMEOUT_MS = 10000;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static IdCardApi getInstance() {
        if (instance == null) {
            instance = new IdCardApi();
        }
        return instance;
    }

    /**
     * Sends params as a form body with method code 2. The null-checked listener lets a null
     * callback pass on success without failing.
     */
    private void postFormRequest(Context context, String url, Map<String, String> params, Map<String, String> headers, StringCallback callback) {

        MapParamsRequest request = new MapParamsRequest(this, 2, url, new NullCheckedStringListener(this, callback), new PostFormErrorListener(this, callback), params);
        RequestManager.getInstance(context).add(request);
    }

    /**
     * Used by verifyAuth. It sends params as a form body through FormParamsRequest, with method
     * code 1 and the null-checked forwarder for success.
     */
    private void sendFormRequest(Context context, String url, Map<String, String> params, Map<String, String> headers, StringCallback callback) {

        FormParamsRequest request = new FormParamsRequest(this, 1, url, new NullCheckedForwarder(this, callback), new FormErrorListener(this, callback), params);
        RequestManager.getInstance(context).add(request);
    }

    private void getRequest(Context context, String url, Map<String, String> headers, StringCallback callback) {

        // Uses the BaseRequest constructor that takes only the URL and the two listeners, so no
        // method code or parameter map is passed.
        BaseRequest request = new BaseRequest(url, new ForwardingListener(this, callback), new GetErrorListener(this, callback));
        RequestManager.getInstance(context).add(request);
    }

    private void postJson(Context context, String url, JSONObject jsonObject, JsonCallback callback) {

        JsonRequest request = new JsonRequest(1, url, jsonObject, new JsonForwarder(this, callback), new JsonErrorListener(this, callback));
        RequestManager.getInstance(context).add(request);
    }

    private void postMultipart(Context context, String url, FormParams formParams, Map<String, String> headers, StringCallback callback) {

        // The form body is attached before the request is queued, so it is already in place when
        // the queue picks it up.
        MultipartRequest multipartRequest = new MultipartRequest(url, new ForwardThenLogListener(this, callback), new MultipartErrorListener(this, callback));
        multipartRequest.setFormParams(formParams);
        RequestManager.getInstance(context).add(multipartRequest);
    }

    /**
     * Either image may be null, and then its field is left out. The biz token, a fixed SDK version
     * string and the biz number are always sent to the upload URL, and the result goes to the
     * callback.
     */
    public void uploadIdCard(Context context, String bizToken, String bizNo, byte[] frontImage, byte[] backImage, StringCallback callback) {

        FormParams formParams = new FormParams();
        formParams.putString("biz_token", bizToken);
        if (frontImage != null) {
            formParams.putBytes("image_frontside", frontImage);
        }
        if (backImage != null) {
            formParams.putBytes("image_backside", backImage);
        }
        formParams.putString("sdk_version", "MegIDcardOCR 1.0.2");
        formParams.putString("biz_no", bizNo);
        postMultipart(context, ApiUrls.getUploadUrl(), formParams, null, callback);
    }

    /** uploadIdCard under the name the capture screen calls: the biz token and biz number. */
    public void requestOcr(Context context, String bizToken, String bizNo, byte[] frontImage, byte[] backImage, StringCallback callback) {
        uploadIdCard(context, bizToken, bizNo, frontImage, backImage, callback);
    }

    /**
     * Posts the signature, its version, the native auth message and the app's package name as
     * bundle_id. The headers map is left empty.
     */
    public void verifyAuth(Context context, String sign, String signVersion, String authMsg, StringCallback callback) {

        HashMap<String, String> params = new HashMap<>();
        params.put("sign", sign);
        params.put("sign_version", signVersion);
        params.put("auth_msg", authMsg);
        params.put("bundle_id", context.getPackageName());
        params.put("version", "MegIDcardOCR 1.0.2");

        HashMap<String, String> headers = new HashMap<>();

        sendFormRequest(context, ApiUrls.getAuthUrl(), params, headers, callback);
    }
}
