/*
 * Dagger members injector for AddBankActivity. On each injectMembers call it takes a
 * CardVerifyPresenter from its provider and passes it, with the activity, to
 * BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.pellavan.master.ui.activity;

import com.pellavan.master.bankcard.CardVerifyPresenter;
import com.pellavan.master.ui.base.BaseMvpActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBankActivityMembersInjector implements MembersInjector<AddBankActivity> {
    private final Provider<CardVerifyPresenter> presenterProvider;

    public AddBankActivityMembersInjector(Provider<CardVerifyPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that wraps the given provider in a new injector.
     */
    public static MembersInjector<AddBankActivity> create(Provider<CardVerifyPresenter> provider) {
        return new AddBankActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(AddBankActivity addBankActivity) {
        // A new get() is made on every call, so whether two activities share a presenter depends
        // on how the provider is scoped.
        BaseMvpActivityMembersInjector.injectPresenter(addBankActivity, this.presenterProvider.get());
    }
}
