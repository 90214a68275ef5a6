/*
 * Kotlin lambda that starts an ID card upload. It derives a start time and an expiry time in epoch
 * seconds and raises the progress listener's retry count. It then signs the request with
 * RequestSigner and initialises the IdCardUploader singleton with the signature, the algorithm
 * name and an IdAuthUploadCallback. That callback carries the flow on.
 */
package com.pellavan.master.ui.activity;

import common.auth.sdk.core.upload.IdAuthProgressListener;
import common.auth.sdk.core.upload.IdCardUploader;
import com.pellavan.master.util2.RequestSigner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.annotations.NotNull;

final class IdAuthUploadAction extends Lambda implements Function1 {
    final IDAuthActivity activity;

    public final void uploadIdCard(@NotNull AnkoAsyncContext<IDAuthActivity> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "");
        long currentTimeMillis = System.currentTimeMillis();
        long millisPerSecond = (long) 1000;
        // Integer division gives whole epoch seconds, for example 1,700,000,123,456 ms becomes
        // 1,700,000,123 s.
        long startSeconds = currentTimeMillis / millisPerSecond;
        // the signature stays valid for one day
        long expireSeconds = (System.currentTimeMillis() / millisPerSecond) + ((long) 86400);
        IdAuthProgressListener progressListener = this.activity.getProgressListener();
        if (progressListener != null) {
            // The listener's count is set to the activity's count plus one; the activity's own
            // count is not changed here, and the step is skipped when there is no listener.
            progressListener.setRetryCount(this.activity.getRetryCount() + 1);
        }
        String str = "";
        String signRequest = RequestSigner.signRequest(str, str, startSeconds, expireSeconds);
        IdCardUploader uploader = IdCardUploader.getInstance();
        // The callback keeps a reference to this action so it can reach the activity on each
        // outcome.
        uploader.init(this.activity, signRequest, "hmac_sha1", this.activity.getProgressListener(), new IdAuthUploadCallback(this));
    }

    IdAuthUploadAction(IDAuthActivity iDAuthActivity) {
        super(1);
        this.activity = iDAuthActivity;
    }

    @Override
    public Object invoke(Object o) {
        // Function1 bridge that casts the argument to AnkoAsyncContext, runs the upload and
        // returns Unit.
        uploadIdCard((AnkoAsyncContext) o);
        return Unit.INSTANCE;
    }
}
