/*
 * Handles the refresh layout's pull-to-refresh gesture: the fragment's load type becomes 1, error
 * clicks are re-enabled, and the presenter reloads data.
 */
package com.pellavan.master.ui.base;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

final class BaseListRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    final BaseListFragemnt fragment;

    @Override
    public final void onRefresh(RefreshLayout it) {
        // Set before loadData is called, so anything reading the load type during that load sees
        // 1.
        this.fragment.setLoadType(1);
        this.fragment.setMErrClickable(true);
        this.fragment.getMPresenter().loadData();
    }

    BaseListRefreshListener(BaseListFragemnt fragment) {
        this.fragment = fragment;
    }
}
