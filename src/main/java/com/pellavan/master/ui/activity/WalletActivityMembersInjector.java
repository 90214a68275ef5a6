/*
 * Dagger members injector for WalletActivity. Each injectMembers call gets a BindCardPresenter
 * from the provider and passes it to BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.pellavan.master.ui.activity;

import com.pellavan.master.bankcard.BindCardPresenter;
import com.pellavan.master.ui.base.BaseMvpActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletActivityMembersInjector implements MembersInjector<WalletActivity> {
    private final Provider<BindCardPresenter> presenterProvider;

    public WalletActivityMembersInjector(Provider<BindCardPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that wraps the given provider.
     */
    public static MembersInjector<WalletActivity> create(Provider<BindCardPresenter> provider) {
        return new WalletActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(WalletActivity walletActivity) {
        // A fresh get() per call, so whether presenters are shared depends on the provider's
        // scope.
        BaseMvpActivityMembersInjector.injectPresenter(walletActivity, this.presenterProvider.get());
    }
}
