package com.pellavan.master.ui.base;

import com.scwang.smartrefresh.layout.a.l_2;

final class BaseListLoadMoreListener implements com.scwang.smartrefresh.layout.e.d_2 {
    final BaseListFragemnt fragment;

    @Override
    public final void b(l_2 it) {
        // Load type 1 and a clickable error view are set before loadData runs.
        this.fragment.setLoadType(1);
        this.fragment.setMErrClickable(true);
        this.fragment.getMPresenter().loadData();
    }

    BaseListLoadMoreListener(BaseListFragemnt fragment) {
        this.fragment = fragment;
    }
}
