/*
 * Sets mainService on an existing StoreListPresenter by delegating to the static
 * injectMainService. The factory also calls that static method directly with a single provided
 * value.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mainService after construction, pulling a new value from the provider on each
 * injectMembers call.
 */
public final class StoreListPresenter_MembersInjector implements MembersInjector<StoreListPresenter> {
    private final Provider<MainService> mainServiceProvider;

    public StoreListPresenter_MembersInjector(Provider<MainService> provider) {
        this.mainServiceProvider = provider;
    }

    public static MembersInjector<StoreListPresenter> create(Provider<MainService> provider) {
        return new StoreListPresenter_MembersInjector(provider);
    }

    @Override
    public void injectMembers(StoreListPresenter storeListPresenter) {
        // The value comes from the provider at call time, so a second call can install a different
        // service than the first.
        injectMainService(storeListPresenter, this.mainServiceProvider.get());
    }

    public static void injectMainService(StoreListPresenter storeListPresenter, MainService mainService) {
        // Writes the public field directly, so the null check in setMainService is not applied.
        storeListPresenter.mainService = mainService;
    }
}
