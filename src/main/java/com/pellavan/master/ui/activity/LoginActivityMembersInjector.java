/*
 * Dagger members injector for LoginActivity. Each injectMembers call gets a LoginPresenter from
 * the provider and passes it to BaseMvpActivityMembersInjector.injectPresenter.
 */
package com.pellavan.master.ui.activity;

import com.pellavan.master.bankcard.LoginPresenter;
import com.pellavan.master.ui.base.BaseMvpActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginPresenter> presenterProvider;

    public LoginActivityMembersInjector(Provider<LoginPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that wraps the given provider.
     */
    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> provider) {
        return new LoginActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(LoginActivity loginActivity) {
        // A fresh get() per injection, so presenter sharing depends on the provider's scope.
        BaseMvpActivityMembersInjector.injectPresenter(loginActivity, this.presenterProvider.get());
    }
}
