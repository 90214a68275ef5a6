/*
 * Implements ActivityComponent and is assembled through ActivityComponentBuilder. Both the
 * ActivityModule and the parent AppComponent must be set before build(), which otherwise throws
 * IllegalStateException. The Activity comes from the module through a DoubleCheck-cached factory,
 * while context() is delegated to the parent component.
 */
package app.di.component;

import android.app.Activity;
import android.content.Context;

import app.di.module.ActivityModule;
import app.di.module.ActivityProvidesFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityComponentImpl implements ActivityComponent {

    private Provider<Activity> activityProvider;
    private AppComponent appComponent;

    private void initialize(ActivityComponentBuilder builder) {
        // DoubleCheck makes the provider call the factory once and return that same Activity on
        // every later get(), giving one instance per component.
        this.activityProvider = DoubleCheck.provider(ActivityProvidesFactory.create(builder.activityModule));
        this.appComponent = builder.appComponent;
    }

    @Override
    public Context context() {
        Context context = this.appComponent.context();
        // A null from the parent component throws NullPointerException here and is not passed on
        // to callers.
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");

        return context;
    }

    @Override
    public Activity activity() {
        return this.activityProvider.get();
    }

    public static ActivityComponentBuilder builder() {
        return new ActivityComponentBuilder();
    }

    private ActivityComponentImpl(ActivityComponentBuilder builder) {
        this.initialize(builder);
    }

    public static final class ActivityComponentBuilder {
        private AppComponent appComponent;
        private ActivityModule activityModule;

        public ActivityComponentBuilder setActivityModule(ActivityModule module) {
            // The setters reject null at once, so build() can only fail for a setter that was
            // never called.
            Preconditions.checkNotNull(module);
            this.activityModule = module;
            return this;
        }

        public ActivityComponentBuilder setAppComponent(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public ActivityComponent build() {
            if (this.activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new ActivityComponentImpl(this);
            }
        }

        /**
         * The constructor is private, so builders come only from ActivityComponentImpl.builder().
         */
        private ActivityComponentBuilder() {
        }

    }
}
