package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;

import d.g_2;

import javax.inject.Provider;

/**
 * Fills mainService on an existing presenter from the provider.
 */
public final class UploadPresenterMembersInjector implements g_2<UploadPresenter> {
    private final Provider<MainService> mainServiceProvider;

    public UploadPresenterMembersInjector(Provider<MainService> mainServiceProvider) {
        this.mainServiceProvider = mainServiceProvider;
    }

    public static g_2<UploadPresenter> create(Provider<MainService> provider) {
        return new UploadPresenterMembersInjector(provider);
    }

    @Override
    public void a(UploadPresenter uploadPresenter) {
        injectMainService(uploadPresenter, this.mainServiceProvider.get());
    }

    /**
     * Writes the public field directly, so the field must stay public and non-final.
     */
    public static void injectMainService(UploadPresenter uploadPresenter, MainService mainService) {
        uploadPresenter.mainService = mainService;
    }
}
