/*
 * Builds IdCardPresenter instances for the dependency graph. get and newInstance create a new
 * presenter on every call and set its MainService from the provider through
 * IdCardMembersInjector.injectMainService.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class IdCardPresenterFactory implements Factory<IdCardPresenter> {
    private final Provider<MainService> mainServiceProvider;

    public IdCardPresenterFactory(Provider<MainService> provider) {
        this.mainServiceProvider = provider;
    }

    /**
     * Returns a presenter with mainService unset. Its service methods throw until the field is
     * injected or setMainService is called.
     */
    public static IdCardPresenter createDefault() {
        return new IdCardPresenter();
    }

    public static IdCardPresenterFactory create(Provider<MainService> provider) {
        return new IdCardPresenterFactory(provider);
    }

    @Override
    public IdCardPresenter get() {
        // Nothing is cached: each call produces a distinct presenter and a fresh provider lookup.
        return newInstance(this.mainServiceProvider);
    }

    public static IdCardPresenter newInstance(Provider<MainService> provider) {
        IdCardPresenter idCardPresenter = new IdCardPresenter();
        IdCardMembersInjector.injectMainService(idCardPresenter, provider.get());
        return idCardPresenter;
    }
}
