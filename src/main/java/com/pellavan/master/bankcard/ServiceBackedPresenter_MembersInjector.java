/*
 * Sets mainService on an existing ServiceBackedPresenter. injectMembers asks the provider for a
 * value on each call and hands it to the static injectMainService. The factory calls that static
 * method directly.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceBackedPresenter_MembersInjector implements MembersInjector<ServiceBackedPresenter> {
    private final Provider<MainService> mainServiceProvider;

    public ServiceBackedPresenter_MembersInjector(Provider<MainService> provider) {
        this.mainServiceProvider = provider;
    }

    public static MembersInjector<ServiceBackedPresenter> create(Provider<MainService> provider) {
        return new ServiceBackedPresenter_MembersInjector(provider);
    }

    @Override
    public void injectMembers(ServiceBackedPresenter serviceBackedPresenter) {
        // Calling this again replaces the field with a newly provided value.
        injectMainService(serviceBackedPresenter, this.mainServiceProvider.get());
    }

    public static void injectMainService(ServiceBackedPresenter serviceBackedPresenter, MainService mainService) {
        // Assigns the public field directly, so the null check in setMainService does not apply.
        serviceBackedPresenter.mainService = mainService;
    }
}
