/*
 * Produces ConsumeRecordPresenter for Dagger. get goes through newInstance, which constructs the
 * presenter and then writes provider.get() into mainService. newConsumeRecordPresenter skips that
 * step, leaving mainService null until it is set.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConsumeRecordPresenter_Factory implements Factory<ConsumeRecordPresenter> {
    private final Provider<MainService> provider;

    public ConsumeRecordPresenter_Factory(Provider<MainService> mainServiceProvider) {
        // The provider is kept rather than its value, so each get call asks it for a service
        // again.
        this.provider = mainServiceProvider;
    }

    @Override
    public ConsumeRecordPresenter get() {
        return newInstance(this.provider);
    }

    public static ConsumeRecordPresenter_Factory create(Provider<MainService> mainServiceProvider) {
        return new ConsumeRecordPresenter_Factory(mainServiceProvider);
    }

    public static ConsumeRecordPresenter newInstance(Provider<MainService> mainServiceProvider) {
        ConsumeRecordPresenter instance = new ConsumeRecordPresenter();
        ConsumeRecordPresenter_MembersInjector.injectMainService(instance, mainServiceProvider.get());
        return instance;
    }

    public static ConsumeRecordPresenter newConsumeRecordPresenter() {
        return new ConsumeRecordPresenter();
    }
}
