/*
 * Supplies the application Context: get() passes through provideInstance and proxyProvideContext
 * to AppModule.provideContext(), throwing NullPointerException with a fixed message if that
 * returns null. Each get() asks the module again, and AppComponentImpl adds caching with
 * DoubleCheck.
 */
package app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextFactory implements Factory<Context> {
    private final AppModule module;

    public AppContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideInstance(this.module);
    }

    public static AppContextFactory create(AppModule module) {
        return new AppContextFactory(module);
    }

    public static Context provideInstance(AppModule appModule) {
        return proxyProvideContext(appModule);
    }

    public static Context proxyProvideContext(AppModule appModule) {
        return Preconditions.checkNotNull(appModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
