/*
 * Sets the MainService on a LoginPresenter that already exists. injectMembers asks the provider on
 * each call and passes the result to the static injectMainService, which
 * LoginPresenterFactory.newInstance also uses.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LoginMembersInjector implements MembersInjector<LoginPresenter> {
    private final Provider<MainService> mainServiceProvider;

    public LoginMembersInjector(Provider<MainService> provider) {
        this.mainServiceProvider = provider;
    }

    @Override
    public void injectMembers(LoginPresenter loginPresenter) {
        injectMainService(loginPresenter, this.mainServiceProvider.get());
    }

    public static MembersInjector<LoginPresenter> create(Provider<MainService> provider) {
        return new LoginMembersInjector(provider);
    }

    public static void injectMainService(LoginPresenter loginPresenter, MainService mainService) {
        // Assigns the public field directly and skips the null check in setMainService.
        loginPresenter.mainService = mainService;
    }
}
