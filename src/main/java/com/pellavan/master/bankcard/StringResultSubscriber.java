package com.pellavan.master.bankcard;

import app.data.network.RequestSubscriber;
import app.ui.callback.ToastView;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Receives an upload token, stores it on the presenter, and only then calls triggerUpload.
 */
public final class StringResultSubscriber extends RequestSubscriber<String> {
    final UploadPresenter presenter;

    StringResultSubscriber(UploadPresenter uploadPresenter, ToastView toastView, int loadType) {
        // The int is passed through to the base class, unlike the subscribers that take its
        // default.
        super(toastView, loadType);
        this.presenter = uploadPresenter;
    }

    @Override
    public void onSuccess(@NotNull String uploadToken) {
        Intrinsics.checkParameterIsNotNull(uploadToken, "result");
        this.presenter.setUploadToken(uploadToken);
        UploadPresenter.triggerUpload(this.presenter);
    }

    /**
     * Overridden with an empty body, so the base onComplete does not run for this request.
     */
    @Override
    public void onComplete() {}
}
