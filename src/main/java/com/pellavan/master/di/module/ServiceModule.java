/*
 * Binds the MainService interface to MainServiceImpl, so anything that asks for MainService
 * receives the implementation instance it is given.
 */
package com.pellavan.master.di.module;

import com.pellavan.master.service.MainService;
import com.pellavan.master.service.impl.MainServiceImpl;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Module
public final class ServiceModule {
    @Provides
    @NotNull
    public final MainService provideService(@NotNull MainServiceImpl mainServiceImpl) {
        // A null implementation throws here, before it is returned.
        Intrinsics.checkParameterIsNotNull(mainServiceImpl, "service");
        return mainServiceImpl;
    }
}
