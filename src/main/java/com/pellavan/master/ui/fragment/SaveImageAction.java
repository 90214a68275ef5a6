/*
 * Zero-argument callback that the save-image dialog runs from its confirm button. It reads the
 * extra of the WebView hit-test result captured by the long-click listener and passes it to
 * WebFragment.startDownload on that listener's fragment.
 */
package com.pellavan.master.ui.fragment;

import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SaveImageAction extends Lambda implements kotlin.jvm.functions.Function0 {
    final WebFragmentLongClickListener longClickListener;
    final WebView.HitTestResult hitTestResult;

    @Override
    public Object invoke() {
        saveImage();
        return Unit.INSTANCE;
    }

    public final void saveImage() {
        WebFragment webFragment = this.longClickListener.webFragment;
        Intrinsics.checkExpressionValueIsNotNull(this.hitTestResult, "hitTestResult");
        // The result object was captured at long-press time and is only read now. A null extra
        // makes the check below throw, so no download starts without a value.
        String extra = this.hitTestResult.getExtra();
        Intrinsics.checkExpressionValueIsNotNull(extra, "hitTestResult.extra");
        WebFragment.startDownload(webFragment, extra);
    }

    SaveImageAction(WebFragmentLongClickListener longClickListener, WebView.HitTestResult hitTestResult) {
        super(0);
        this.longClickListener = longClickListener;
        this.hitTestResult = hitTestResult;
    }
}
