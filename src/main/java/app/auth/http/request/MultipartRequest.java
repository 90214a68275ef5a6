/*
 * Always a POST. getBody builds a multipart/form-data body from FormParams, with the text fields
 * first and then the files, each group in insertion order.
 */
package app.auth.http.request;

import app.auth.http.Listeners;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** A POST whose body is a multipart form: text fields, and byte arrays sent as JPEG files. */
public class MultipartRequest extends BaseRequest {

    private static final MediaType JPEG = MediaType.parse("image/jpeg");

    private FormParams formParams = new FormParams();

    public MultipartRequest(String url, Listeners.SuccessListener successListener, Listeners.ErrorListener errorListener) {
        super(POST, url, successListener, errorListener);
    }

    public void setFormParams(FormParams formParams) {
        this.formParams = formParams;
    }

    @Override
    protected RequestBody getBody() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : formParams.strings.entrySet()) {
            // A null text value is sent as an empty field rather than dropped.
            body.addFormDataPart(e.getKey(), e.getValue() != null ? e.getValue() : "");
        }
        for (Map.Entry<String, byte[]> e : formParams.files.entrySet()) {
            // The file name is the key plus .jpg, so the key photo gives photo.jpg, and every file
            // part is labeled image/jpeg whatever its bytes are.
            body.addFormDataPart(e.getKey(), e.getKey() + ".jpg", RequestBody.create(JPEG, e.getValue()));
        }
        return body.build();
    }
}
