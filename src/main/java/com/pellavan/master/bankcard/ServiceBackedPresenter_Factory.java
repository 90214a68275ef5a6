/*
 * Builds ServiceBackedPresenter instances for Dagger. get() creates a presenter and then writes a
 * MainService from the provider into it. Each call therefore returns a separate presenter whose
 * getMainService works immediately.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceBackedPresenter_Factory implements Factory<ServiceBackedPresenter> {
    /**
     * Consulted once for each presenter built.
     */
    private final Provider<MainService> mainServiceProvider;

    public ServiceBackedPresenter_Factory(Provider<MainService> provider) {
        this.mainServiceProvider = provider;
    }

    public static ServiceBackedPresenter_Factory create(Provider<MainService> provider) {
        return new ServiceBackedPresenter_Factory(provider);
    }

    public static ServiceBackedPresenter newInjectedInstance(Provider<MainService> provider) {
        ServiceBackedPresenter serviceBackedPresenter = new ServiceBackedPresenter();
        // Runs after the constructor, which leaves the field null. Skipping it leaves
        // getMainService throwing.
        ServiceBackedPresenter_MembersInjector.injectMainService(serviceBackedPresenter, provider.get());
        return serviceBackedPresenter;
    }

    /**
     * Returns a presenter with no service set, so getMainService on it throws until the field is
     * assigned.
     */
    public static ServiceBackedPresenter newInstance() {
        return new ServiceBackedPresenter();
    }

    @Override
    public ServiceBackedPresenter get() {
        return newInjectedInstance(this.mainServiceProvider);
    }
}
