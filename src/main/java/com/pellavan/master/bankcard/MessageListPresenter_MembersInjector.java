/*
 * Sets the mainService field of an existing MessageListPresenter. injectMembers asks the provider
 * for a value on each call and hands it to the static injectMainService, which the factory also
 * calls directly.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListPresenter_MembersInjector implements MembersInjector<MessageListPresenter> {
    private final Provider<MainService> mainServiceProvider;

    public MessageListPresenter_MembersInjector(Provider<MainService> provider) {
        this.mainServiceProvider = provider;
    }

    public static MembersInjector<MessageListPresenter> create(Provider<MainService> provider) {
        return new MessageListPresenter_MembersInjector(provider);
    }

    @Override
    public void injectMembers(MessageListPresenter messageListPresenter) {
        // Repeating the call replaces the field with a fresh provider value.
        injectMainService(messageListPresenter, this.mainServiceProvider.get());
    }

    public static void injectMainService(MessageListPresenter messageListPresenter, MainService mainService) {
        // Assigns the public field directly, so the null check in setMainService does not run
        // here.
        messageListPresenter.mainService = mainService;
    }
}
