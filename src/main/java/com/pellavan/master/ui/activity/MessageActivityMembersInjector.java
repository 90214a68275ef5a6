/*
 * Dagger members injector for MessageActivity. Each injectMembers call takes a
 * ServiceBackedPresenter from the provider and hands it to
 * BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.pellavan.master.ui.activity;

import com.pellavan.master.bankcard.ServiceBackedPresenter;
import com.pellavan.master.ui.base.BaseMvpActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivityMembersInjector implements MembersInjector<MessageActivity> {
    private final Provider<ServiceBackedPresenter> presenterProvider;

    public MessageActivityMembersInjector(Provider<ServiceBackedPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that wraps the given provider.
     */
    public static MembersInjector<MessageActivity> create(Provider<ServiceBackedPresenter> provider) {
        return new MessageActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(MessageActivity messageActivity) {
        // get() runs on each injection, so instance sharing follows the provider's scope.
        BaseMvpActivityMembersInjector.injectPresenter(messageActivity, this.presenterProvider.get());
    }
}
