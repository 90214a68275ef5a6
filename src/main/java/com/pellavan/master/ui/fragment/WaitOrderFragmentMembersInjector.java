package com.pellavan.master.ui.fragment;

import com.pellavan.master.bankcard.OrderListPresenter;
import com.pellavan.master.ui.base.BaseListFragemntMembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for WaitOrderFragment. Each injectMembers call obtains an
 * OrderListPresenter from the provider and passes it, with the fragment, to
 * BaseListFragemntMembersInjector.injectPresenter.
 */
public final class WaitOrderFragmentMembersInjector implements dagger.MembersInjector<WaitOrderFragment> {
    private final Provider<OrderListPresenter> dependencyProvider;

    public WaitOrderFragmentMembersInjector(Provider<OrderListPresenter> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public void injectMembers(WaitOrderFragment instance) {
        // The provider is asked on every call, so presenter sharing between fragments depends only
        // on the provider's scope.
        BaseListFragemntMembersInjector.injectPresenter(instance, this.dependencyProvider.get());
    }

    public static dagger.MembersInjector<WaitOrderFragment> create(Provider<OrderListPresenter> dependencyProvider) {
        return new WaitOrderFragmentMembersInjector(dependencyProvider);
    }
}
