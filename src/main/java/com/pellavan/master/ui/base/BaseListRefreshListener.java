package com.pellavan.master.ui.base;

import com.scwang.smartrefresh.layout.a.l_2;

final class BaseListRefreshListener implements com.scwang.smartrefresh.layout.e.b_2 {
    final BaseListFragemnt fragment;

    @Override
    public final void a(l_2 it) {
        // Same steps as the other listeners, but with load type 2, set before loadData.
        this.fragment.setLoadType(2);
        this.fragment.setMErrClickable(true);
        this.fragment.getMPresenter().loadData();
    }

    BaseListRefreshListener(BaseListFragemnt fragment) {
        this.fragment = fragment;
    }
}
