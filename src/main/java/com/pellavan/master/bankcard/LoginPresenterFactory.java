/*
 * Builds LoginPresenter instances for the dependency graph. get and newInstance construct a new
 * presenter every time and set its MainService from the provider through
 * LoginMembersInjector.injectMainService.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final Provider<MainService> mainServiceProvider;

    public LoginPresenterFactory(Provider<MainService> provider) {
        this.mainServiceProvider = provider;
    }

    /**
     * Returns a presenter without a MainService, so getCode, doLogin and getUserInfo throw until
     * one is set.
     */
    public static LoginPresenter createDefault() {
        return new LoginPresenter();
    }

    public static LoginPresenterFactory create(Provider<MainService> provider) {
        return new LoginPresenterFactory(provider);
    }

    @Override
    public LoginPresenter get() {
        // Each call produces a separate presenter, built with a fresh provider lookup.
        return newInstance(this.mainServiceProvider);
    }

    public static LoginPresenter newInstance(Provider<MainService> provider) {
        LoginPresenter loginPresenter = new LoginPresenter();
        LoginMembersInjector.injectMainService(loginPresenter, provider.get());
        return loginPresenter;
    }
}
