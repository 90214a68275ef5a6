/*
 * Dagger members injector for IDAuthActivity. Each injectMembers call takes an IdCardPresenter
 * from the provider and hands it, with the activity, to
 * BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.pellavan.master.ui.activity;

import com.pellavan.master.bankcard.IdCardPresenter;
import com.pellavan.master.ui.base.BaseMvpActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdAuthActivityMembersInjector implements MembersInjector<IDAuthActivity> {
    private final Provider<IdCardPresenter> presenterProvider;

    public IdAuthActivityMembersInjector(Provider<IdCardPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that wraps the given provider.
     */
    public static MembersInjector<IDAuthActivity> create(Provider<IdCardPresenter> provider) {
        return new IdAuthActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(IDAuthActivity iDAuthActivity) {
        // get() runs on every injection, so presenter sharing follows the provider's scope.
        BaseMvpActivityMembersInjector.injectPresenter(iDAuthActivity, this.presenterProvider.get());
    }
}
