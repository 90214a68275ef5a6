/*
 * Swipe-to-refresh listener that calls the bound WebFragment's refreshPage each time the layout it
 * is registered on fires onRefresh.
 */
package com.pellavan.master.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class WebFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final WebFragment webFragment;

    @Override
    public final void onRefresh() {
        this.webFragment.refreshPage();
    }

    WebFragmentRefreshListener(WebFragment webFragment) {
        super();
        this.webFragment = webFragment;
    }
}
