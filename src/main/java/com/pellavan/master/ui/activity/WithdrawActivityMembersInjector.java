/*
 * Dagger members injector for WithdrawActivity. Each injectMembers call takes a WithdrawPresenter
 * from the provider and hands it to BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.pellavan.master.ui.activity;

import com.pellavan.master.bankcard.WithdrawPresenter;
import com.pellavan.master.ui.base.BaseMvpActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawActivityMembersInjector implements MembersInjector<WithdrawActivity> {
    private final Provider<WithdrawPresenter> presenterProvider;

    public WithdrawActivityMembersInjector(Provider<WithdrawPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that wraps the given provider.
     */
    public static MembersInjector<WithdrawActivity> create(Provider<WithdrawPresenter> provider) {
        return new WithdrawActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(WithdrawActivity withdrawActivity) {
        // get() runs on each injection, so presenter sharing depends on the provider's scope.
        BaseMvpActivityMembersInjector.injectPresenter(withdrawActivity, this.presenterProvider.get());
    }
}
