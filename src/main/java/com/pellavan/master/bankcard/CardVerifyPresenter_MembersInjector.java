/*
 * Fills in the mainService field of a CardVerifyPresenter after construction. injectMembers uses a
 * service from the stored provider, while the static injectMainService, which the factory calls,
 * uses a given one.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardVerifyPresenter_MembersInjector implements MembersInjector<CardVerifyPresenter> {
    private final Provider<MainService> provider;

    public CardVerifyPresenter_MembersInjector(Provider<MainService> mainServiceProvider) {
        this.provider = mainServiceProvider;
    }

    @Override
    public void injectMembers(CardVerifyPresenter instance) {
        injectMainService(instance, this.provider.get());
    }

    public static MembersInjector<CardVerifyPresenter> create(Provider<MainService> mainServiceProvider) {
        return new CardVerifyPresenter_MembersInjector(mainServiceProvider);
    }

    public static void injectMainService(CardVerifyPresenter instance, MainService mainService) {
        // Writes the field directly, skipping the null check that setMainService makes.
        instance.mainService = mainService;
    }
}
