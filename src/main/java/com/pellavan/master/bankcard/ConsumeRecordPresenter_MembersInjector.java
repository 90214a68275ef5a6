/*
 * Injects MainService into an existing ConsumeRecordPresenter. injectMembers takes a service from
 * the stored provider, and the static injectMainService, which the factory also uses, assigns a
 * given one.
 */
package com.pellavan.master.bankcard;

import com.pellavan.master.service.MainService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConsumeRecordPresenter_MembersInjector implements MembersInjector<ConsumeRecordPresenter> {
    private final Provider<MainService> provider;

    public ConsumeRecordPresenter_MembersInjector(Provider<MainService> mainServiceProvider) {
        this.provider = mainServiceProvider;
    }

    @Override
    public void injectMembers(ConsumeRecordPresenter instance) {
        injectMainService(instance, this.provider.get());
    }

    public static MembersInjector<ConsumeRecordPresenter> create(Provider<MainService> mainServiceProvider) {
        return new ConsumeRecordPresenter_MembersInjector(mainServiceProvider);
    }

    public static void injectMainService(ConsumeRecordPresenter instance, MainService mainService) {
        // Direct field assignment, so a null service is stored without the check that
        // setMainService applies.
        instance.mainService = mainService;
    }
}
