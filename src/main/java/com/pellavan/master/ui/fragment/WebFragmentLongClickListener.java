/*
 * Long-press handler for the fragment's web content that offers to save a pressed image. It asks
 * the main WebView what was hit. For an image, or an image inside a link, it builds a
 * confirm/cancel dialog whose confirm runs SaveImageAction with that hit result. It shows the
 * dialog through the activity's fragment manager and reports the press as consumed.
 */
package com.pellavan.master.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.common.basic.ui.widget.CustomDialogFragment;
import com.pellavan.master.utils.jsbridge.JsBridgeWebView;
import com.pellavan.master.R;

import kotlin.jvm.internal.Intrinsics;

final class WebFragmentLongClickListener implements View.OnLongClickListener {
    final WebFragment webFragment;

    @Override
    public final boolean onLongClick(View it) {
        JsBridgeWebView mainContent = (JsBridgeWebView)this.webFragment.findCachedView(R.id.main_content);
        // Unlike the retry listener, a missing main content view throws here instead of being
        // skipped.
        Intrinsics.checkExpressionValueIsNotNull(mainContent, "main_content");
        WebView.HitTestResult hitTestResult = mainContent.getHitTestResult();
        Intrinsics.checkExpressionValueIsNotNull(hitTestResult, "hitTestResult");
        boolean handled;
        // Any other hit type returns false, so the long press is not consumed and the view's
        // default handling still applies.
        if(hitTestResult.getType() != WebView.HitTestResult.IMAGE_TYPE && hitTestResult.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            handled = false;
        } else {
            CustomDialogFragment dialog = (new CustomDialogFragment.Builder()).header("提示").message("保存图片到本地").positiveButton("确认", null, new SaveImageAction(this, hitTestResult)).negativeButton("取消", null, CancelDialogAction.INSTANCE).build();
            FragmentActivity activity = this.webFragment.getActivity();
            // Without an attached activity the dialog is built but never shown, yet the press is
            // still reported as handled.
            if(activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if(supportFragmentManager != null) {
                    dialog.show(supportFragmentManager, "savePic");
                }
            }
            handled = true;
        }
        return handled;
    }

    WebFragmentLongClickListener(WebFragment webFragment) {
        super();
        this.webFragment = webFragment;
    }
}
