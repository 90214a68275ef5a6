/*
 * Gives a BaseMvpFragment its presenter by writing the fragment's mPresenter field from outside
 * the fragment.
 */
package com.pellavan.user.ui.base;

import app.mvp.presenter.BasePresenter;
import app.ui.callback.ToastView;

/**
 * Sets BaseMvpFragment's presenter, as BaseMvpActivityMembersInjector does for the activities.
 */
public final class UserFragmentMemberInjector {
    /**
     * The generic bounds tie the presenter's view type to the fragment's view type, so a presenter
     * for an unrelated view does not compile.
     */
    public static <V extends ToastView, T extends BasePresenter<? super V>> void injectPresenter(BaseMvpFragment<V, T> instance, T presenter) {
        instance.mPresenter = presenter;
    }

    private UserFragmentMemberInjector() {
    }
}
