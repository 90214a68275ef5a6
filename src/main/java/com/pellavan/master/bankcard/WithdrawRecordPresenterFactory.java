/*
 * Builds WithdrawRecordPresenter instances for the dependency graph. get and newInstance create a
 * new presenter on every call and set its MainService from the provider through
 * WithdrawRecordMembersInjector.injectMainService.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WithdrawRecordPresenterFactory implements Factory<WithdrawRecordPresenter> {
    private final Provider<MainService> mainServiceProvider;

    public WithdrawRecordPresenterFactory(Provider<MainService> provider) {
        this.mainServiceProvider = provider;
    }

    /**
     * Returns a presenter with no MainService, so requestData throws until the service is injected
     * or set.
     */
    public static WithdrawRecordPresenter createDefault() {
        return new WithdrawRecordPresenter();
    }

    public static WithdrawRecordPresenterFactory create(Provider<MainService> provider) {
        return new WithdrawRecordPresenterFactory(provider);
    }

    @Override
    public WithdrawRecordPresenter get() {
        // Nothing is reused: each call gives a distinct presenter and a fresh provider lookup.
        return newInstance(this.mainServiceProvider);
    }

    public static WithdrawRecordPresenter newInstance(Provider<MainService> provider) {
        WithdrawRecordPresenter presenter = new WithdrawRecordPresenter();
        WithdrawRecordMembersInjector.injectMainService(presenter, provider.get());
        return presenter;
    }
}
