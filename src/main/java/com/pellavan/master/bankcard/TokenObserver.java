package com.pellavan.master.bankcard;

import app.data.network.RequestSubscriber;
import app.ui.callback.ToastView;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class TokenObserver extends RequestSubscriber<String> {
    final IdCardPresenter presenter;

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(@NotNull String result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        // The upload token is stored before startUpload runs, so the value is in place when that
        // call starts.
        this.presenter.setUploadToken(result);
        IdCardPresenter.startUpload(this.presenter);
    }

    TokenObserver(IdCardPresenter idCardPresenter, ToastView toastView) {
        super(toastView, 0, 2, null);
        this.presenter = idCardPresenter;
    }
}
