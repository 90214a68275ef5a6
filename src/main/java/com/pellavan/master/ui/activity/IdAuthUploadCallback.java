/*
 * Callback for IdCardUploader that handles three outcomes. On success it prepares the uploader and
 * starts the upload with the returned string. On failure it shows the message on the activity. An
 * OCR result is handed to the activity's onCardResult.
 */
package com.pellavan.master.ui.activity;

import common.auth.sdk.core.upload.IdCardUploader;
import idcard.cn.ocr.sdk.model.OcrResult;

import org.jetbrains.annotations.Nullable;

public final class IdAuthUploadCallback implements IdCardUploader.IdCardUploadCallback {
    final IdAuthUploadAction outer;

    IdAuthUploadCallback(IdAuthUploadAction idAuthUploadAction) {
        this.outer = idAuthUploadAction;
    }

    @Override
    public void onSuccess(@Nullable String str) {
        IdCardUploader.getInstance().prepare(this.outer.activity);
        // prepare is called before startUpload, and both calls go to the same singleton instance.
        IdCardUploader.getInstance().startUpload(this.outer.activity, str, "");
    }

    @Override
    public void onFailure(int code, @Nullable String str) {
        IDAuthActivity iDAuthActivity = this.outer.activity;
        if (str == null) {
            // A null message becomes an empty string before showMessage; the numeric code is not
            // used.
            str = "";
        }
        iDAuthActivity.showMessage(str);
    }

    @Override
    public void onResult(@Nullable OcrResult result) {
        this.outer.activity.onCardResult(result);
    }
}
