/*
 * Sets mainService on an existing WithdrawPresenter, either from the stored provider in
 * injectMembers or from a given service in the static injectMainService, which the factory calls.
 * bankCardId is not injected.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WithdrawPresenter_MembersInjector implements MembersInjector<WithdrawPresenter> {
    private final Provider<MainService> provider;

    public WithdrawPresenter_MembersInjector(Provider<MainService> mainServiceProvider) {
        this.provider = mainServiceProvider;
    }

    @Override
    public void injectMembers(WithdrawPresenter instance) {
        injectMainService(instance, this.provider.get());
    }

    public static MembersInjector<WithdrawPresenter> create(Provider<MainService> mainServiceProvider) {
        return new WithdrawPresenter_MembersInjector(mainServiceProvider);
    }

    public static void injectMainService(WithdrawPresenter instance, MainService mainService) {
        // Direct field write, without the null check that setMainService performs.
        instance.mainService = mainService;
    }
}
