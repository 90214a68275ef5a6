/*
 * Retries the list load from the fragment's empty view, but only while the fragment reports its
 * list request as enabled; otherwise the click does nothing.
 */
package com.pellavan.master.ui.base;

import android.view.View;

final class BaseListEmptyRetryClickListener implements View.OnClickListener {
    final BaseListFragemnt fragment;

    @Override
    public final void onClick(View it) {
        if (this.fragment.getMIsRequestList()) {
            // Uses load type 0, the same value the plain retry listener sets, unlike 1 for refresh
            // and 2 for load more.
            this.fragment.setLoadType(0);
            this.fragment.setMErrClickable(true);
            this.fragment.getMPresenter().loadData();
        }

    }

    BaseListEmptyRetryClickListener(BaseListFragemnt fragment) {
        this.fragment = fragment;
    }
}
