/*
 * The presenter gives this listener to a Qiniu upload, and Qiniu calls complete when the upload
 * ends. On success the returned key goes back into the presenter through setFrontSide or
 * setBackSide; on failure nothing is stored. In both cases the view is found through
 * IdCardPresenter.viewOf at that moment and told the outcome, and the view is skipped when it is
 * null.
 */
package com.pellavan.master.bankcard;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.pellavan.master.contract.IDAuthContract;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

/**
 * Receives the result of one ID card side upload and records the key for the side that was
 * selected when the upload started.
 */
final class IdCardUploadListener implements UpCompletionHandler {
    /**
     * Kept so the key can be stored and the current view looked up when the upload ends.
     */
    final IdCardPresenter presenter;
    final Integer side;

    @Override
    public final void complete(String key, ResponseInfo info, JSONObject response) {
        // A null info fails here with an exception before any state changes.
        Intrinsics.checkExpressionValueIsNotNull(info, "info");
        // Only when info.isOK() is true is the key stored and the side confirmed. Otherwise the view
        // is told the upload failed.
        if (info.isOK()) {
            // Side 0 stores the key as the front side, any other value as the back side
            Integer side = this.side;
            // A null side counts as the back side, the same as any side other than 0.
            if (side == null || side.intValue() != 0) {
                this.presenter.setBackSide(key);
            } else {
                this.presenter.setFrontSide(key);
            }
            IDAuthContract.IDAuthView viewOf = IdCardPresenter.viewOf(this.presenter);
            if (viewOf != null) {
                // Passes the side as it stands, which may be null.
                viewOf.onIdCardSideChecked(side);
            }
        } else {
            IDAuthContract.IDAuthView viewOf2 = IdCardPresenter.viewOf(this.presenter);
            if (viewOf2 != null) {
                viewOf2.onUploadFailed();
            }
        }
    }

    IdCardUploadListener(IdCardPresenter idCardPresenter) {
        this.presenter = idCardPresenter;
        // The side is copied now, so if the presenter's side changes while the upload runs, the
        // key still goes to the side that started the upload.
        this.side = idCardPresenter.getSide();
    }
}
