/*
 * Gives a MessageFragment its presenter: create wraps a provider in this injector, and
 * injectMembers takes a MessageListPresenter from it and passes it to
 * BaseListFragemntMembersInjector.injectPresenter.
 */
package com.pellavan.master.ui.fragment;

import com.pellavan.master.bankcard.MessageListPresenter;
import com.pellavan.master.ui.base.BaseListFragemntMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<MessageListPresenter> presenterProvider;

  public MessageFragment_MembersInjector(Provider<MessageListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessageListPresenter> presenterProvider) {
    return new MessageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    // The provider is asked again on every injection, so its scoping decides whether presenters
    // are shared.
    BaseListFragemntMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
