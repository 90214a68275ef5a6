/*
 * Dagger members injector that sets a BaseMvpActivity's mPresenter from a Provider. injectMembers
 * takes one presenter from the provider per call and passes it to the static injectPresenter,
 * which assigns the field directly.
 */
package com.pellavan.master.ui.base;

import app.mvp.presenter.BasePresenter;
import app.ui.callback.ToastView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpActivityMembersInjector<V extends ToastView, T extends BasePresenter<? super V>> implements MembersInjector<BaseMvpActivity<V, T>> {
    private final Provider<T> provider;

    public static <V extends ToastView, T extends BasePresenter<? super V>> MembersInjector<BaseMvpActivity<V, T>> create(Provider<T> provider) {
        return new BaseMvpActivityMembersInjector<>(provider);
    }

    @Override
    public void injectMembers(BaseMvpActivity<V, T> instance) {
        // The provider is queried on every injection; its scoping decides whether instances are
        // shared.
        injectPresenter(instance, this.provider.get());
    }

    public static <V extends ToastView, T extends BasePresenter<? super V>> void injectPresenter(BaseMvpActivity<V, T> instance, T presenter) {
        // Static, so callers can set a presenter without building an injector.
        instance.mPresenter = presenter;
    }

    public BaseMvpActivityMembersInjector(Provider<T> provider) {
        this.provider = provider;
    }
}
