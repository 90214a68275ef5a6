/*
 * Dagger members injector that fills a BaseListFragemnt's mPresenter field from a Provider. create
 * and the public constructor both build one around the provider. injectMembers asks the provider
 * for a presenter on every call and hands it to injectPresenter, which writes the field directly,
 * so mPresenter must be reachable from this package.
 */
package com.pellavan.master.ui.base;

import com.common.basic.data.protocol.BaseListInfo;
import app.mvp.presenter.ListPresenterImpl;
import app.ui.callback.PagedView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListFragemntMembersInjector<I, B extends BaseListInfo<I>, V extends PagedView<I>, P extends ListPresenterImpl<I, B, V>> implements MembersInjector<BaseListFragemnt<I, B, V, P>> {
    private final Provider<P> provider;

    public static <I, B extends BaseListInfo<I>, V extends PagedView<I>, P extends ListPresenterImpl<I, B, V>> MembersInjector<BaseListFragemnt<I, B, V, P>> create(Provider<P> provider) {
        return new BaseListFragemntMembersInjector<>(provider);
    }

    @Override
    public void injectMembers(BaseListFragemnt<I, B, V, P> instance) {
        // Each call takes a value from the provider; whether that is a new presenter depends on
        // how the provider is scoped.
        injectPresenter(instance, this.provider.get());
    }

    public static <I, B extends BaseListInfo<I>, V extends PagedView<I>, P extends ListPresenterImpl<I, B, V>> void injectPresenter(BaseListFragemnt<I, B, V, P> instance, P presenter) {
        // Static, so a presenter can be set without an injector instance; the value is assigned as
        // given.
        instance.mPresenter = presenter;
    }

    public BaseListFragemntMembersInjector(Provider<P> provider) {
        this.provider = provider;
    }
}
