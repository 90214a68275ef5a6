/*
 * Builds OrderListPresenter instances for Dagger. get() constructs a presenter and immediately
 * injects a MainService taken from the provider. Every call yields a separate presenter whose
 * requestData can run right away.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
    /**
     * Read once for each presenter built.
     */
    private final Provider<MainService> mainServiceProvider;

    public OrderListPresenter_Factory(Provider<MainService> provider) {
        this.mainServiceProvider = provider;
    }

    public static OrderListPresenter_Factory create(Provider<MainService> provider) {
        return new OrderListPresenter_Factory(provider);
    }

    public static OrderListPresenter newInjectedInstance(Provider<MainService> provider) {
        OrderListPresenter orderListPresenter = new OrderListPresenter();
        // Must follow construction, because requestData throws while mainService is null.
        OrderListPresenter_MembersInjector.injectMainService(orderListPresenter, provider.get());
        return orderListPresenter;
    }

    /**
     * The presenter returned here has no service, so requestData on it throws until the field is
     * set.
     */
    public static OrderListPresenter newInstance() {
        return new OrderListPresenter();
    }

    @Override
    public OrderListPresenter get() {
        return newInjectedInstance(this.mainServiceProvider);
    }
}
