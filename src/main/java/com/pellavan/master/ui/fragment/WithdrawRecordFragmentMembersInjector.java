/*
 * Dagger members injector for WithdrawRecordFragment. Each injectMembers call obtains a
 * WithdrawRecordPresenter from the provider and hands it, with the fragment, to
 * BaseListFragemntMembersInjector.injectPresenter.
 */
package com.pellavan.master.ui.fragment;

import com.pellavan.master.bankcard.WithdrawRecordPresenter;
import com.pellavan.master.ui.base.BaseListFragemntMembersInjector;

import javax.inject.Provider;

public final class WithdrawRecordFragmentMembersInjector implements dagger.MembersInjector<WithdrawRecordFragment> {
    private final Provider<WithdrawRecordPresenter> dependencyProvider;

    public WithdrawRecordFragmentMembersInjector(Provider<WithdrawRecordPresenter> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public void injectMembers(WithdrawRecordFragment instance) {
        // The provider is queried on every injection, so whether fragments share a presenter
        // depends on the provider's scope.
        BaseListFragemntMembersInjector.injectPresenter(instance, this.dependencyProvider.get());
    }

    public static dagger.MembersInjector<WithdrawRecordFragment> create(Provider<WithdrawRecordPresenter> dependencyProvider) {
        return new WithdrawRecordFragmentMembersInjector(dependencyProvider);
    }
}
