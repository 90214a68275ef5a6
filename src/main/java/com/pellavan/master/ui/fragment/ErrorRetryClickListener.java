/*
 * Handles a click on the error view as a retry. It turns on the view's progress indicator and sets
 * the view's visibility from the fragment's setting, then reloads the main web content.
 */
package com.pellavan.master.ui.fragment;

import android.view.View;

import com.common.basic.ui.widget.ErrorView;
import com.pellavan.master.utils.jsbridge.JsBridgeWebView;
import com.pellavan.master.R;

final class ErrorRetryClickListener implements View.OnClickListener {
    final ErrorView errorView;
    final WebFragment webFragment;

    @Override
    public final void onClick(View it) {
        this.errorView.showProcess(true);
        // The error view stays visible during the reload only if isShowErrorLoading() is true.
        this.errorView.setVisibility(this.webFragment.isShowErrorLoading() ? View.VISIBLE : View.GONE);
        JsBridgeWebView mainContent = (JsBridgeWebView)this.webFragment.findCachedView(R.id.main_content);
        // findCachedView can return null; then nothing is reloaded and only the error view's state
        // changes.
        if(mainContent != null) {
            mainContent.reload();
        }

    }

    ErrorRetryClickListener(ErrorView errorView, WebFragment webFragment) {
        super();
        this.errorView = errorView;
        this.webFragment = webFragment;
    }
}
