/*
 * Creates CardVerifyPresenter for Dagger. newInstance, which get uses, constructs the presenter
 * and then writes the provider's service into its mainService field. newCardVerifyPresenter only
 * constructs, so that field stays null until it is injected or set.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CardVerifyPresenter_Factory implements Factory<CardVerifyPresenter> {
    private final Provider<MainService> provider;

    public CardVerifyPresenter_Factory(Provider<MainService> mainServiceProvider) {
        this.provider = mainServiceProvider;
    }

    @Override
    public CardVerifyPresenter get() {
        return newInstance(this.provider);
    }

    public static CardVerifyPresenter_Factory create(Provider<MainService> mainServiceProvider) {
        return new CardVerifyPresenter_Factory(mainServiceProvider);
    }

    public static CardVerifyPresenter newInstance(Provider<MainService> mainServiceProvider) {
        CardVerifyPresenter instance = new CardVerifyPresenter();
        // Injection follows construction because the service is set on the field, not passed to
        // the constructor, which takes no arguments.
        CardVerifyPresenter_MembersInjector.injectMainService(instance, mainServiceProvider.get());
        return instance;
    }

    public static CardVerifyPresenter newCardVerifyPresenter() {
        return new CardVerifyPresenter();
    }
}
