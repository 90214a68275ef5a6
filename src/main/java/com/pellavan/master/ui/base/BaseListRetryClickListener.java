/*
 * Retries the list load on click with load type 0. Unlike the empty-view retry, it does not check
 * whether a list request is enabled.
 */
package com.pellavan.master.ui.base;

import android.view.View;

final class BaseListRetryClickListener implements View.OnClickListener {
    final BaseListFragemnt fragment;

    @Override
    public final void onClick(View it) {
        this.fragment.setLoadType(0);
        this.fragment.setMErrClickable(true);
        this.fragment.getMPresenter().loadData();
    }

    BaseListRetryClickListener(BaseListFragemnt fragment) {
        this.fragment = fragment;
    }
}
