/*
 * Gives a ConsumeRecordFragment its presenter: create wraps a provider in this injector, and
 * injectMembers takes a ConsumeRecordPresenter from that provider and passes it to
 * BaseListFragemntMembersInjector.injectPresenter.
 */
package com.pellavan.master.ui.fragment;

import com.pellavan.master.bankcard.ConsumeRecordPresenter;
import com.pellavan.master.ui.base.BaseListFragemntMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumeRecordFragment_MembersInjector implements MembersInjector<ConsumeRecordFragment> {
  private final Provider<ConsumeRecordPresenter> presenterProvider;

  public ConsumeRecordFragment_MembersInjector(Provider<ConsumeRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConsumeRecordFragment> create(
      Provider<ConsumeRecordPresenter> presenterProvider) {
    return new ConsumeRecordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConsumeRecordFragment instance) {
    // The provider is asked again on every injection, so whether fragments share one presenter
    // depends on how the provider is scoped.
    BaseListFragemntMembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
