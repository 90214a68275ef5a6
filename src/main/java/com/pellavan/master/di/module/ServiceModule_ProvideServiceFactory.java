/*
 * Produces MainService for Dagger. It takes a MainServiceImpl from the provider, passes it through
 * ServiceModule.provideService, and checks that the result is not null before returning it. Each
 * get() asks the provider again, so whether the instance is shared depends on that provider. The
 * static helpers let the same steps run without a factory instance.
 */
package com.pellavan.master.di.module;

import com.pellavan.master.service.MainService;
import com.pellavan.master.service.impl.MainServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideServiceFactory implements Factory<MainService> {
    /**
     * Supplies provideService, which get() calls through provideInstance.
     */
    private final ServiceModule module;
    /**
     * Queried once on every get() call.
     */
    private final Provider<MainServiceImpl> serviceProvider;

    public ServiceModule_ProvideServiceFactory(ServiceModule serviceModule, Provider<MainServiceImpl> provider) {
        this.module = serviceModule;
        this.serviceProvider = provider;
    }

    public static ServiceModule_ProvideServiceFactory create(ServiceModule serviceModule, Provider<MainServiceImpl> provider) {
        return new ServiceModule_ProvideServiceFactory(serviceModule, provider);
    }

    public static MainService provideInstance(ServiceModule serviceModule, Provider<MainServiceImpl> provider) {
        // Fetches the implementation and then delegates, so the null check in proxyProvideService
        // applies to this path too.
        return proxyProvideService(serviceModule, provider.get());
    }

    public static MainService proxyProvideService(ServiceModule serviceModule, MainServiceImpl mainServiceImpl) {
        MainService mainService = serviceModule.provideService(mainServiceImpl);
        // Throws with this message if provideService returns null, so callers of get() never
        // receive a null service.
        Preconditions.checkNotNull(mainService, "Cannot return null from a non-@Nullable @Provides method");
        return mainService;
    }

    @Override
    public MainService get() {
        // Delegates to the static path, so a factory instance and the static helpers produce
        // results the same way.
        return provideInstance(this.module, this.serviceProvider);
    }
}
