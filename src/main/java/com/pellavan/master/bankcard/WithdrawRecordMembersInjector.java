/*
 * Sets the MainService on a WithdrawRecordPresenter that already exists. injectMembers asks the
 * provider on each call and passes the instance to the static injectMainService, which
 * WithdrawRecordPresenterFactory.newInstance also calls directly.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WithdrawRecordMembersInjector implements MembersInjector<WithdrawRecordPresenter> {
    private final Provider<MainService> mainServiceProvider;

    public WithdrawRecordMembersInjector(Provider<MainService> provider) {
        this.mainServiceProvider = provider;
    }

    @Override
    public void injectMembers(WithdrawRecordPresenter withdrawRecordPresenter) {
        injectMainService(withdrawRecordPresenter, this.mainServiceProvider.get());
    }

    public static MembersInjector<WithdrawRecordPresenter> create(Provider<MainService> provider) {
        return new WithdrawRecordMembersInjector(provider);
    }

    public static void injectMainService(WithdrawRecordPresenter withdrawRecordPresenter, MainService mainService) {
        // Writes the public field directly, without the null check that setMainService performs.
        withdrawRecordPresenter.mainService = mainService;
    }
}
