/*
 * Builds WithdrawPresenter for Dagger. get calls newInstance, which constructs a presenter and
 * writes the provider's service into mainService. newWithdrawPresenter only constructs, so
 * mainService stays null until set; bankCardId starts null either way.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WithdrawPresenter_Factory implements Factory<WithdrawPresenter> {
    private final Provider<MainService> provider;

    public WithdrawPresenter_Factory(Provider<MainService> mainServiceProvider) {
        this.provider = mainServiceProvider;
    }

    @Override
    public WithdrawPresenter get() {
        return newInstance(this.provider);
    }

    public static WithdrawPresenter_Factory create(Provider<MainService> mainServiceProvider) {
        return new WithdrawPresenter_Factory(mainServiceProvider);
    }

    public static WithdrawPresenter newInstance(Provider<MainService> mainServiceProvider) {
        // The constructor takes no arguments, so the service is set right after, through the
        // members injector.
        WithdrawPresenter instance = new WithdrawPresenter();
        WithdrawPresenter_MembersInjector.injectMainService(instance, mainServiceProvider.get());
        return instance;
    }

    public static WithdrawPresenter newWithdrawPresenter() {
        return new WithdrawPresenter();
    }
}
