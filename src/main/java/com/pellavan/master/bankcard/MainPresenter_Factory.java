/*
 * Builds MainPresenter for Dagger. newInstance, used by get, constructs a presenter and then
 * assigns the provider's service to its mainService field. newMainPresenter constructs without it,
 * so mainService stays null until it is injected or set.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final Provider<MainService> provider;

    public MainPresenter_Factory(Provider<MainService> mainServiceProvider) {
        this.provider = mainServiceProvider;
    }

    @Override
    public MainPresenter get() {
        return newInstance(this.provider);
    }

    public static MainPresenter_Factory create(Provider<MainService> mainServiceProvider) {
        return new MainPresenter_Factory(mainServiceProvider);
    }

    public static MainPresenter newInstance(Provider<MainService> mainServiceProvider) {
        MainPresenter instance = new MainPresenter();
        // The service is fetched from the provider here, once for each presenter built.
        MainPresenter_MembersInjector.injectMainService(instance, mainServiceProvider.get());
        return instance;
    }

    public static MainPresenter newMainPresenter() {
        return new MainPresenter();
    }
}
