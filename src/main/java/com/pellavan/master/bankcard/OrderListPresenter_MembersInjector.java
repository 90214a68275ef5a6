/*
 * Sets mainService on an existing OrderListPresenter. injectMembers pulls a value from the
 * provider on each call and passes it to the static injectMainService, which the factory calls as
 * well.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListPresenter_MembersInjector implements MembersInjector<OrderListPresenter> {
    private final Provider<MainService> mainServiceProvider;

    public OrderListPresenter_MembersInjector(Provider<MainService> provider) {
        this.mainServiceProvider = provider;
    }

    public static MembersInjector<OrderListPresenter> create(Provider<MainService> provider) {
        return new OrderListPresenter_MembersInjector(provider);
    }

    @Override
    public void injectMembers(OrderListPresenter orderListPresenter) {
        // A repeated call replaces the field with the provider's newest value.
        injectMainService(orderListPresenter, this.mainServiceProvider.get());
    }

    public static void injectMainService(OrderListPresenter orderListPresenter, MainService mainService) {
        // Writes the public field directly, so setMainService's null check does not run here.
        orderListPresenter.mainService = mainService;
    }
}
