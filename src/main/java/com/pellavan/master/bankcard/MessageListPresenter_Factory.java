/*
 * Builds MessageListPresenter instances for Dagger. get() constructs a presenter and then injects
 * a MainService taken from the provider, so every call returns a separate presenter that is ready
 * for requestData.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageListPresenter_Factory implements Factory<MessageListPresenter> {
    /**
     * Read once for each presenter built, when get() or newInjectedInstance runs.
     */
    private final Provider<MainService> mainServiceProvider;

    public MessageListPresenter_Factory(Provider<MainService> provider) {
        this.mainServiceProvider = provider;
    }

    public static MessageListPresenter_Factory create(Provider<MainService> provider) {
        return new MessageListPresenter_Factory(provider);
    }

    public static MessageListPresenter newInjectedInstance(Provider<MainService> provider) {
        MessageListPresenter messageListPresenter = new MessageListPresenter();
        // Injection must follow construction. Without it, requestData and getMainService throw on
        // the null field.
        MessageListPresenter_MembersInjector.injectMainService(messageListPresenter, provider.get());
        return messageListPresenter;
    }

    /**
     * The result has no service yet, so requestData on it throws until the field is set.
     */
    public static MessageListPresenter newInstance() {
        return new MessageListPresenter();
    }

    @Override
    public MessageListPresenter get() {
        return newInjectedInstance(this.mainServiceProvider);
    }
}
