/*
 * Fills the appService field of an AppPresenter that already exists. injectMembers asks the
 * provider for a value and passes it to the static injectAppService. AppPresenter_Factory calls
 * that static method directly.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppPresenter_MembersInjector implements MembersInjector<AppPresenter> {
    private final Provider<MainService> appServiceProvider;

    public AppPresenter_MembersInjector(Provider<MainService> provider) {
        this.appServiceProvider = provider;
    }

    public static MembersInjector<AppPresenter> create(Provider<MainService> provider) {
        return new AppPresenter_MembersInjector(provider);
    }

    @Override
    public void injectMembers(AppPresenter appPresenter) {
        // Calling this twice overwrites the field with whatever the provider returns the second
        // time.
        injectAppService(appPresenter, this.appServiceProvider.get());
    }

    public static void injectAppService(AppPresenter appPresenter, MainService mainService) {
        // Writes the public field directly, so the null check in setAppService does not apply
        // here.
        appPresenter.appService = mainService;
    }
}
