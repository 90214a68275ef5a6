/*
 * Implements AppComponent by wrapping AppContextFactory in a DoubleCheck provider, so context()
 * returns the same Context on every call. An AppComponentBuilder obtained from builder() must
 * receive an AppModule before build(), which otherwise throws IllegalStateException.
 */
package app.di.component;

import android.content.Context;

import app.di.module.AppContextFactory;
import app.di.module.AppModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
    private Provider<Context> contextProvider;

    @Override
    public Context context() {
        return this.contextProvider.get();
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    private AppComponentImpl(AppComponentBuilder appComponentBuilder) {
        this.initialize(appComponentBuilder);
    }

    private void initialize(AppComponentBuilder appComponentBuilder) {
        // The module is read from the builder only once, here; later changes to the builder do not
        // reach this component.
        this.contextProvider = DoubleCheck.provider(AppContextFactory.create(appComponentBuilder.appModule));
    }

    public static final class AppComponentBuilder {

        private AppModule appModule;

        public AppComponentBuilder setAppModule(AppModule appModule) {
            // Null is rejected at set time, which leaves an unset module as the only way build()
            // can fail.
            Preconditions.checkNotNull(appModule);
            this.appModule = appModule;
            return this;
        }

        public AppComponent build() {
            if (this.appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            } else {
                return new AppComponentImpl(this);
            }
        }

        private AppComponentBuilder() {
        }

    }
}
