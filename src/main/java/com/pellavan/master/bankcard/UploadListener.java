package com.pellavan.master.bankcard;

import com.pellavan.master.contract.MainContract;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Completion handler for a Qiniu upload. It only forwards the outcome to the presenter.
 */
final class UploadListener implements UpCompletionHandler {
    final UploadPresenter presenter;

    @Override
    public final void complete(String key, ResponseInfo info, JSONObject response) {
        Intrinsics.checkExpressionValueIsNotNull(info, "info");
        // When isOK() holds, the key goes to setUploadKey and the view is told of the new picture.
        // Otherwise only onHeaderUploadFailed is called.
        if (info.isOK()) {
            this.presenter.setUploadKey(key);
            UploadPresenter.headerChanged(this.presenter);
            return;
        }
        MainContract.MainView view = UploadPresenter.viewOf(this.presenter);
        if (view != null) {
            view.onHeaderUploadFailed();
        }
    }

    UploadListener(UploadPresenter uploadPresenter) {
        this.presenter = uploadPresenter;
    }
}
