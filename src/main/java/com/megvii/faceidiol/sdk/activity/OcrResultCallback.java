/*
 * Handles the outcome of the OCR request for the detect screen, and hides the loading bar first in
 * every case. On success it parses the body, logs and uploads the parsed result, marks resultSent
 * and closes the activity. On failure it maps the HTTP status to an error, finishes the activity
 * with that error and records an ocr_result tracking event.
 */
package com.megvii.faceidiol.sdk.activity;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.megvii.faceidiol.sdk.util.ErrorTranslator;
import com.megvii.faceidiol.sdk.util.Logger;
import com.megvii.faceidiol.sdk.util.Tracker;
import idcard.cn.sdk.core.callback.StringCallback;
import app.auth.model.AuthError;
import idcard.cn.ocr.sdk.model.OcrResult;
import common.auth.sdk.core.upload.IdCardUploader;

/**
 * OCR结果回调
 */
class OcrResultCallback implements StringCallback {
    final IDCardDetectActivity activity;

    OcrResultCallback(IDCardDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.loadingBar.setVisibility(View.GONE);
        OcrResult resultData = this.activity.parseOcrResult(result);
        Logger.log("IDCardResult", resultData.toString());
        IdCardUploader.getInstance().upload(resultData);
        this.activity.resultSent = true;
        this.activity.finish();
    }

    @Override
    public void onFailure(int statusCode, byte[] responseBody) {
        this.activity.loadingBar.setVisibility(View.GONE);
        if (statusCode == 400) {
            this.activity.finishWithError(AuthError.ILLEGAL_PARAMETER);
            Tracker.logEvent(this.activity.sessionId, "ocr_result", AuthError.ILLEGAL_PARAMETER.getCode(), AuthError.ILLEGAL_PARAMETER.getKey());
        } else if (statusCode == 403) {
            // A 403 body is read as JSON, and a missing error field becomes UNKNOWN_ERROR before
            // translation; both the tracker and finishWithErrorCode then use code 5000 with the
            // translated message.
            try {
                JSONObject result = new JSONObject(new String(responseBody));
                String message = result.optString("error", "UNKNOWN_ERROR");
                Tracker.logEvent(this.activity.sessionId, "ocr_result", 5000, ErrorTranslator.translate(message));
                this.activity.finishWithErrorCode(5000, ErrorTranslator.translate(message));
            } catch (JSONException e) {
                e.printStackTrace();
                this.activity.finishWithError(AuthError.UNKNOWN_ERROR);
                Tracker.logEvent(this.activity.sessionId, "ocr_result", AuthError.UNKNOWN_ERROR.getCode(), AuthError.UNKNOWN_ERROR.getKey());
            }
        } else {
            // Any other status, such as 500, also ends with UNKNOWN_ERROR.
            this.activity.finishWithError(AuthError.UNKNOWN_ERROR);
            Tracker.logEvent(this.activity.sessionId, "ocr_result", AuthError.UNKNOWN_ERROR.getCode(), AuthError.UNKNOWN_ERROR.getKey());
        }
    }
}
