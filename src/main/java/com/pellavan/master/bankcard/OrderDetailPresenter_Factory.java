/*
 * Builds OrderDetailPresenter instances for Dagger. get() constructs a presenter and then injects
 * a MainService from the provider. Each presenter is therefore ready to call queryOrderDetail and
 * confirmOrder as soon as it is returned.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
    /**
     * Read once for each presenter built, inside newInjectedInstance.
     */
    private final Provider<MainService> mainServiceProvider;

    public OrderDetailPresenter_Factory(Provider<MainService> provider) {
        this.mainServiceProvider = provider;
    }

    public static OrderDetailPresenter_Factory create(Provider<MainService> provider) {
        return new OrderDetailPresenter_Factory(provider);
    }

    public static OrderDetailPresenter newInjectedInstance(Provider<MainService> provider) {
        OrderDetailPresenter orderDetailPresenter = new OrderDetailPresenter();
        // Injection must follow construction. Without it, both request methods throw on the null
        // mainService.
        OrderDetailPresenter_MembersInjector.injectMainService(orderDetailPresenter, provider.get());
        return orderDetailPresenter;
    }

    /**
     * Returns a presenter with no service, so its request methods throw until the field is set.
     */
    public static OrderDetailPresenter newInstance() {
        return new OrderDetailPresenter();
    }

    @Override
    public OrderDetailPresenter get() {
        return newInjectedInstance(this.mainServiceProvider);
    }
}
