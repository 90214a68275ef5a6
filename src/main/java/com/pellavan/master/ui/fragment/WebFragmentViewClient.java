/*
 * WebView client for WebFragment that tracks whether the current load succeeded and switches
 * between web content and the error view. onPageStarted sets the fragment's load-success flag to
 * true. If the flag is still true when onPageFinished runs, that callback shows the content, hides
 * the error console and stops the refresh spinner. Main-frame errors from either onReceivedError
 * overload call showErrorView. Each callback first calls the bridge superclass.
 */
package com.pellavan.master.ui.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.basic.ui.widget.ErrorView;
import com.pellavan.master.utils.jsbridge.BridgeWebViewClient;
import com.pellavan.master.utils.jsbridge.JsBridgeWebView;
import com.pellavan.master.R;

public final class WebFragmentViewClient extends BridgeWebViewClient {
    final WebFragment webFragment;

    @Override
    public void onPageFinished(@org.jetbrains.annotations.Nullable WebView view, @org.jetbrains.annotations.Nullable String url) {
        SwipeRefreshLayout refreshLayout;
        super.onPageFinished(view, url);
        // The toolbar is hidden on every finish and shown on every start, whether or not the load
        // succeeded.
        this.webFragment.setHideToolbar(true);
        // If the flag reads false here, the content, error console and spinner are left exactly as
        // they are.
        if(WebFragment.getFlagLoadSuccess(this.webFragment)) {
            JsBridgeWebView mainContent = (JsBridgeWebView)this.webFragment.findCachedView(R.id.main_content);
            if(mainContent != null) {
                mainContent.setVisibility(View.VISIBLE);
            }

            ErrorView errorConsole = (ErrorView)this.webFragment.findCachedView(R.id.error_console);
            if(errorConsole != null) {
                errorConsole.setVisibility(View.GONE);
            }

            // The spinner is only stopped on this success path.
            if((refreshLayout = (SwipeRefreshLayout)this.webFragment.findCachedView(R.id.web_view_refresh)) != null) {
                refreshLayout.setRefreshing(false);
            }
        }

    }

    @Override
    public void onPageStarted(@org.jetbrains.annotations.Nullable WebView view, @org.jetbrains.annotations.Nullable String url, @org.jetbrains.annotations.Nullable Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        WebFragment.setFlagLoadSuccess(this.webFragment, true);
        this.webFragment.setHideToolbar(false);
    }

    @Override
    public void onReceivedError(@org.jetbrains.annotations.Nullable WebView view, @org.jetbrains.annotations.Nullable WebResourceRequest request, @org.jetbrains.annotations.Nullable WebResourceError error) {
        // On API 23 and later this superclass call forwards main-frame errors to the deprecated
        // overload. That overload's version check keeps showErrorView from running twice.
        super.onReceivedError(view, request, error);
        // Errors for subresources such as images or scripts are ignored. The version check guards
        // isForMainFrame, which needs API 21.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request != null && request.isForMainFrame()) {
            this.webFragment.showErrorView();
        }

    }

    @Override
    public void onReceivedError(@org.jetbrains.annotations.Nullable WebView view, int errorCode, @org.jetbrains.annotations.Nullable String description, @org.jetbrains.annotations.Nullable String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // From API 23 on, errors are left to the request-based overload
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.webFragment.showErrorView();
        }

    }

    @Override
    public boolean shouldOverrideUrlLoading(@org.jetbrains.annotations.Nullable WebView view, @org.jetbrains.annotations.Nullable String url) {
        WebView.HitTestResult hitTestResult;
        // Example: with a null view and url "a", hitTestResult stays null and the method returns
        // true without the superclass. A null or empty url always goes to the superclass.
        if(view != null) {
            hitTestResult = view.getHitTestResult();
        } else {
            hitTestResult = null;
        }

        // Consume non-empty URLs loaded without a hit-test result
        return url != null && url.length() > 0 && hitTestResult == null?true:super.shouldOverrideUrlLoading(view, url);
    }

    WebFragmentViewClient(WebFragment webFragment, JsBridgeWebView webView) {
        super(webView);
        this.webFragment = webFragment;
    }
}
