/*
 * Handles the reply to the authentication request started by IdCardScanner and reports the outcome
 * through that scanner. A success reply must carry a license the scanner accepts before the biz
 * token reaches the scanner's listener. Rejected replies and HTTP errors become failure notices.
 */
package app.auth.scan;

import android.content.Context;

import app.auth.callback.StringCallback;
import app.auth.model.AuthError;

import com.megvii.faceidiol.sdk.util.ErrorTranslator;
import com.megvii.faceidiol.sdk.util.EventBuilder;
import com.megvii.faceidiol.sdk.util.EventRecorder;

import org.json.JSONException;
import org.json.JSONObject;

class CardDetectListener implements StringCallback {

    final IdCardScanner scanner;
    final Context context;

    CardDetectListener(IdCardScanner scanner, Context context) {
        this.scanner = scanner;
        this.context = context;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String bizToken = object.optString("biz_token", "");
            // The event is recorded before the license check, with an empty token when biz_token
            // is absent.
            EventRecorder.record(new EventBuilder(context).build(bizToken));
            if (object.has("license")) {
                String license = object.getString("license");
                if (scanner.verifyLicence(license)) {
                    if (scanner.listener != null) {
                        scanner.listener.onSuccess(bizToken);
                    }
                } else {
                    scanner.notifyError(AuthError.AUTHENTICATION_FAIL);
                }
            } else {
                scanner.notifyError(AuthError.AUTHENTICATION_FAIL);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int statusCode, byte[] data) {
        // 400 maps to ILLEGAL_PARAMETER, and any status other than 400 or 403 maps to
        // UNKNOWN_ERROR. For 403, the body's error field is translated and reported under code
        // 5000; a body without that field is translated from UNKNOWN_ERROR.
        if (statusCode == 400) {
            scanner.notifyError(AuthError.ILLEGAL_PARAMETER);
        } else if (statusCode == 403) {
            try {
                JSONObject object = new JSONObject(new String(data));
                String error = object.optString("error", "UNKNOWN_ERROR");
                scanner.notifyFailure(5000, ErrorTranslator.translate(error));
            } catch (JSONException e) {
                e.printStackTrace();
                scanner.notifyError(AuthError.UNKNOWN_ERROR);
            }
        } else {
            scanner.notifyError(AuthError.UNKNOWN_ERROR);
        }
    }
}
