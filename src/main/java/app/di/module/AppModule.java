/*
 * Dagger module holding the BaseApplication given to its constructor, which rejects null, and
 * providing it as a singleton-scoped Context, the binding that AppContextFactory reads for
 * AppComponent.
 */
package app.di.module;

import android.content.Context;

import com.common.basic.common.BaseApplication;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import javax.inject.Singleton;

@Module
public final class AppModule {
    private final BaseApplication context;

    @Provides
    @Singleton
    @NotNull
    public final Context provideContext() {
        return this.context;
    }

    public AppModule(@NotNull BaseApplication context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }
}
