/*
 * Builds AppPresenter instances for Dagger. get() constructs a presenter and then writes a
 * MainService taken from the provider into its field. Each call therefore yields a separate
 * presenter whose service is already set.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPresenter_Factory implements Factory<AppPresenter> {
    /**
     * Queried once for every presenter built, not when the factory is created.
     */
    private final Provider<MainService> appServiceProvider;

    public AppPresenter_Factory(Provider<MainService> provider) {
        this.appServiceProvider = provider;
    }

    public static AppPresenter_Factory create(Provider<MainService> provider) {
        return new AppPresenter_Factory(provider);
    }

    public static AppPresenter newInjectedInstance(Provider<MainService> provider) {
        AppPresenter appPresenter = new AppPresenter();
        // The service is set after the constructor returns, as field injection requires, and
        // provider.get() is called again for each new presenter.
        AppPresenter_MembersInjector.injectAppService(appPresenter, provider.get());
        return appPresenter;
    }

    /**
     * The returned presenter still has a null appService, so getAppService on it throws until the
     * field is set some other way.
     */
    public static AppPresenter newInstance() {
        return new AppPresenter();
    }

    @Override
    public AppPresenter get() {
        return newInjectedInstance(this.appServiceProvider);
    }
}
