/*
 * Sets mainService on an existing OrderDetailPresenter. injectMembers fetches a value from the
 * provider on each call and delegates to the static injectMainService, which the factory also
 * uses.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailPresenter_MembersInjector implements MembersInjector<OrderDetailPresenter> {
    private final Provider<MainService> mainServiceProvider;

    public OrderDetailPresenter_MembersInjector(Provider<MainService> provider) {
        this.mainServiceProvider = provider;
    }

    public static MembersInjector<OrderDetailPresenter> create(Provider<MainService> provider) {
        return new OrderDetailPresenter_MembersInjector(provider);
    }

    @Override
    public void injectMembers(OrderDetailPresenter orderDetailPresenter) {
        // Calling this again overwrites the field with the provider's next value.
        injectMainService(orderDetailPresenter, this.mainServiceProvider.get());
    }

    public static void injectMainService(OrderDetailPresenter orderDetailPresenter, MainService mainService) {
        // Writes the public field directly, so the null check in setMainService is not applied.
        orderDetailPresenter.mainService = mainService;
    }
}
