/*
 * Dagger members injector for WebFragment. Each injectMembers call takes a MainPresenter from the
 * provider and passes it to UserFragmentMemberInjector.injectPresenter, not the list-fragment
 * helper used by the order injectors.
 */
package com.pellavan.master.ui.fragment;

import com.pellavan.master.bankcard.MainPresenter;
import com.pellavan.user.ui.base.UserFragmentMemberInjector;

import javax.inject.Provider;

public final class WebFragmentMembersInjector implements dagger.MembersInjector<WebFragment> {
    private final Provider<MainPresenter> dependencyProvider;

    public WebFragmentMembersInjector(Provider<MainPresenter> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public void injectMembers(WebFragment instance) {
        // get() is called on each injection, so sharing is up to the provider's scope.
        UserFragmentMemberInjector.injectPresenter(instance, this.dependencyProvider.get());
    }

    public static dagger.MembersInjector<WebFragment> create(Provider<MainPresenter> dependencyProvider) {
        return new WebFragmentMembersInjector(dependencyProvider);
    }
}
