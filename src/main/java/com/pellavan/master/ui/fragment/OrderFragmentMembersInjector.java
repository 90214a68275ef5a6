/*
 * Dagger members injector for OrderFragment. Each injectMembers call takes an OrderListPresenter
 * from the provider and passes it, with the fragment, to
 * BaseListFragemntMembersInjector.injectPresenter.
 */
package com.pellavan.master.ui.fragment;

import com.pellavan.master.bankcard.OrderListPresenter;
import com.pellavan.master.ui.base.BaseListFragemntMembersInjector;

import javax.inject.Provider;

public final class OrderFragmentMembersInjector implements dagger.MembersInjector<OrderFragment> {
    private final Provider<OrderListPresenter> dependencyProvider;

    public OrderFragmentMembersInjector(Provider<OrderListPresenter> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public void injectMembers(OrderFragment instance) {
        // get() runs on every injection, so the provider's own scope decides whether fragments
        // share one presenter.
        BaseListFragemntMembersInjector.injectPresenter(instance, this.dependencyProvider.get());
    }

    public static dagger.MembersInjector<OrderFragment> create(Provider<OrderListPresenter> dependencyProvider) {
        return new OrderFragmentMembersInjector(dependencyProvider);
    }
}
