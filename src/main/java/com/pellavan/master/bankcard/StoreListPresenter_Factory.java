/*
 * Builds StoreListPresenter instances for Dagger from a MainService provider. newInjectedInstance
 * constructs the presenter first and then injects the service. newInstance skips the injection
 * step.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds and injects a new presenter.
 */
public final class StoreListPresenter_Factory implements Factory<StoreListPresenter> {
    /**
     * Asked for a service once for every presenter built.
     */
    private final Provider<MainService> mainServiceProvider;

    public StoreListPresenter_Factory(Provider<MainService> provider) {
        this.mainServiceProvider = provider;
    }

    public static StoreListPresenter_Factory create(Provider<MainService> provider) {
        return new StoreListPresenter_Factory(provider);
    }

    public static StoreListPresenter newInjectedInstance(Provider<MainService> provider) {
        StoreListPresenter storeListPresenter = new StoreListPresenter();
        // Must run after construction. Without it, getStores and getMainService throw on the null
        // field.
        StoreListPresenter_MembersInjector.injectMainService(storeListPresenter, provider.get());
        return storeListPresenter;
    }

    /**
     * The result has a null mainService, so getStores on it throws until the field is set.
     */
    public static StoreListPresenter newInstance() {
        return new StoreListPresenter();
    }

    @Override
    public StoreListPresenter get() {
        return newInjectedInstance(this.mainServiceProvider);
    }
}
