/*
 * Sets the mainService field of an already constructed BindCardPresenter. The factory calls the
 * static injectMainService directly, and injectMembers does the same with a service taken from the
 * stored provider.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BindCardPresenter_MembersInjector implements MembersInjector<BindCardPresenter> {
    private final Provider<MainService> provider;

    public BindCardPresenter_MembersInjector(Provider<MainService> mainServiceProvider) {
        this.provider = mainServiceProvider;
    }

    @Override
    public void injectMembers(BindCardPresenter instance) {
        injectMainService(instance, this.provider.get());
    }

    public static MembersInjector<BindCardPresenter> create(Provider<MainService> mainServiceProvider) {
        return new BindCardPresenter_MembersInjector(mainServiceProvider);
    }

    public static void injectMainService(BindCardPresenter instance, MainService mainService) {
        // Plain field write with no null check, unlike setMainService.
        instance.mainService = mainService;
    }
}
