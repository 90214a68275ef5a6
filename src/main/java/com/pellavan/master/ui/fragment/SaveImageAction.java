package com.pellavan.master.ui.fragment;

import android.webkit.WebView;

import g.l.b.I;
import g.l.b.J;
import g.va;

/**
 * Confirm action of the save-image dialog; downloads the image under the long-pressed point.
 */
final class SaveImageAction extends J implements g.l.a.a_2 {
    final WebFragmentLongClickListener longClickListener;
    /**
     * Captured at press time, so the download targets the pressed image even if the page changes
     * before confirming.
     */
    final WebView.HitTestResult hitTestResult;

    @Override
    public Object g() {
        saveImage();
        return va.a;
    }

    public final void saveImage() {
        WebFragment webFragment = this.longClickListener.webFragment;
        WebView.HitTestResult hitTestResult = this.hitTestResult;
        I.a(hitTestResult, "hitTestResult");
        // For image hit types, getExtra() holds the image URL.
        String extra = hitTestResult.getExtra();
        I.a((Object)extra, "hitTestResult.extra");
        WebFragment.startDownload(webFragment, extra);
    }

    SaveImageAction(WebFragmentLongClickListener web, WebView.HitTestResult hit) {
        super(0);
        this.longClickListener = web;
        this.hitTestResult = hit;
    }
}
