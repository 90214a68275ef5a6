/*
 * Sets the MainService on an IdCardPresenter that already exists. injectMembers asks the provider
 * for an instance on every call and passes it to the static injectMainService, which
 * IdCardPresenterFactory.newInstance also calls directly.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IdCardMembersInjector implements MembersInjector<IdCardPresenter> {
    private final Provider<MainService> mainServiceProvider;

    public IdCardMembersInjector(Provider<MainService> provider) {
        this.mainServiceProvider = provider;
    }

    @Override
    public void injectMembers(IdCardPresenter idCardPresenter) {
        injectMainService(idCardPresenter, this.mainServiceProvider.get());
    }

    public static MembersInjector<IdCardPresenter> create(Provider<MainService> provider) {
        return new IdCardMembersInjector(provider);
    }

    public static void injectMainService(IdCardPresenter idCardPresenter, MainService mainService) {
        // Writes the public field directly and bypasses the null check in setMainService.
        idCardPresenter.mainService = mainService;
    }
}
