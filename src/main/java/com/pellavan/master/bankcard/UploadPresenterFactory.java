/*
 * Builds UploadPresenter objects for dependency injection. get and newInstance construct a
 * presenter and then set its mainService from the provider. createEmpty skips that step.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadPresenterFactory implements Factory<UploadPresenter> {
    private final Provider<MainService> mainServiceProvider;

    public UploadPresenterFactory(Provider<MainService> mainServiceProvider) {
        this.mainServiceProvider = mainServiceProvider;
    }

    @Override
    public UploadPresenter get() {
        return newInstance(this.mainServiceProvider);
    }

    public static UploadPresenterFactory create(Provider<MainService> mainServiceProvider) {
        return new UploadPresenterFactory(mainServiceProvider);
    }

    public static UploadPresenter newInstance(Provider<MainService> provider) {
        UploadPresenter uploadPresenter = new UploadPresenter();
        // The provider is asked once for each presenter built. The presenter is returned only
        // after its service is set.
        UploadPresenterMembersInjector.injectMainService(uploadPresenter, provider.get());
        return uploadPresenter;
    }

    /**
     * This presenter has no mainService, so fetchUploadToken, getUserInfo and setWorkStatus would
     * dereference a null field. Call setMainService before any of them runs.
     */
    public static UploadPresenter createEmpty() {
        return new UploadPresenter();
    }
}
