/*
 * Supplies the Activity from an ActivityModule: get() goes through provideInstance and
 * proxyProvideActivity to module.activity(), and a null result throws NullPointerException with a
 * fixed message instead of being returned. The factory caches nothing itself; caching comes from
 * the DoubleCheck wrapper that ActivityComponentImpl puts around it.
 */
package app.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvidesFactory implements Factory<Activity> {
    private final ActivityModule module;

    public ActivityProvidesFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        return provideInstance(this.module);
    }

    public static ActivityProvidesFactory create(ActivityModule module) {
        return new ActivityProvidesFactory(module);
    }

    public static Activity provideInstance(ActivityModule module) {
        return proxyProvideActivity(module);
    }

    public static Activity proxyProvideActivity(ActivityModule module) {
        return Preconditions.checkNotNull(module.activity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
