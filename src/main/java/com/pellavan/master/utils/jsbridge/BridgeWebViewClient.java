/*
 * Plugs the bridge into the web view's page events. Each page that finishes loading gets the
 * bridge script, and URL loading is left to WebViewClient's default handling.
 */
package com.pellavan.master.utils.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BridgeWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable String url) {
        try {
            // The decoded value is not used; the original url is passed on, also when a bare "%"
            // makes it undecodable.
            URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        // shouldInterceptUrl always returns false, so the default WebViewClient handling decides
        // every URL.
        return this.shouldInterceptUrl(url) ? true : super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Never intercepts any URL.
     */
    public final boolean shouldInterceptUrl(@Nullable String url) {
        return false;
    }
    /**
     * Set once by the constructor; onPageFinished calls loadBridgeScript on it, so a client
     * instance serves the single bridge view it was built for.
     */
    @NotNull
    private JsBridgeWebView webView;

    public BridgeWebViewClient(@NotNull JsBridgeWebView webView) {
        super();
        this.webView = webView;
    }

    /** Puts the page's half of the bridge into each page once it has loaded. */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.loadBridgeScript();
    }
}
