/*
 * Builds BindCardPresenter instances for Dagger. get and newInstance construct a presenter and
 * then set its mainService field from the provider. newBindCardPresenter only constructs, leaving
 * that field null until it is injected.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BindCardPresenter_Factory implements Factory<BindCardPresenter> {
    private final Provider<MainService> provider;

    public BindCardPresenter_Factory(Provider<MainService> mainServiceProvider) {
        this.provider = mainServiceProvider;
    }

    @Override
    public BindCardPresenter get() {
        // The provider is asked again on every call; whether the same service comes back depends
        // on how that provider is bound.
        return newInstance(this.provider);
    }

    public static BindCardPresenter_Factory create(Provider<MainService> mainServiceProvider) {
        return new BindCardPresenter_Factory(mainServiceProvider);
    }

    public static BindCardPresenter newInstance(Provider<MainService> mainServiceProvider) {
        BindCardPresenter instance = new BindCardPresenter();
        BindCardPresenter_MembersInjector.injectMainService(instance, mainServiceProvider.get());
        return instance;
    }

    public static BindCardPresenter newBindCardPresenter() {
        return new BindCardPresenter();
    }
}
