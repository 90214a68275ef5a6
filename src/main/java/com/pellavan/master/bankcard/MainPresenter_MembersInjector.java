/*
 * Assigns MainService to an existing MainPresenter, either from the stored provider through
 * injectMembers or directly through the static injectMainService that the factory uses.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
    private final Provider<MainService> provider;

    public MainPresenter_MembersInjector(Provider<MainService> mainServiceProvider) {
        this.provider = mainServiceProvider;
    }

    @Override
    public void injectMembers(MainPresenter instance) {
        injectMainService(instance, this.provider.get());
    }

    public static MembersInjector<MainPresenter> create(Provider<MainService> mainServiceProvider) {
        return new MainPresenter_MembersInjector(mainServiceProvider);
    }

    public static void injectMainService(MainPresenter instance, MainService mainService) {
        // Unlike setMainService, this has no null check, so a null service is stored as is.
        instance.mainService = mainService;
    }
}
