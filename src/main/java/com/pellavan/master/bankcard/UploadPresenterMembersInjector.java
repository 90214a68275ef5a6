/*
 * Fills the injected mainService field of an UploadPresenter that already exists. injectMembers
 * does this with the stored provider, and the static injectMainService does it directly;
 * UploadPresenterFactory.newInstance calls injectMainService.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadPresenterMembersInjector implements MembersInjector<UploadPresenter> {
    private final Provider<MainService> mainServiceProvider;

    public UploadPresenterMembersInjector(Provider<MainService> mainServiceProvider) {
        this.mainServiceProvider = mainServiceProvider;
    }

    public static MembersInjector<UploadPresenter> create(Provider<MainService> provider) {
        return new UploadPresenterMembersInjector(provider);
    }

    @Override
    public void injectMembers(UploadPresenter uploadPresenter) {
        // The provider is asked again on every call, so injecting the same presenter twice
        // replaces its service with whatever the provider returns at that time.
        injectMainService(uploadPresenter, this.mainServiceProvider.get());
    }

    public static void injectMainService(UploadPresenter uploadPresenter, MainService mainService) {
        uploadPresenter.mainService = mainService;
    }
}
