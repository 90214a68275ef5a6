/*
 * Handles the refresh layout's load-more gesture: the fragment's load type becomes 2, error clicks
 * are re-enabled, and the presenter is asked to load data.
 */
package com.pellavan.master.ui.base;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

final class BaseListLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    final BaseListFragemnt fragment;

    @Override
    public final void onLoadMore(RefreshLayout it) {
        // Set before loadData is called, so anything reading the load type during that load sees
        // 2.
        this.fragment.setLoadType(2);
        this.fragment.setMErrClickable(true);
        this.fragment.getMPresenter().loadData();
    }

    BaseListLoadMoreListener(BaseListFragemnt fragment) {
        this.fragment = fragment;
    }
}
