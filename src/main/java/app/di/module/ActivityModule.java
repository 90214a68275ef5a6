/*
 * Dagger module that holds the Activity passed to its constructor, which rejects null, and
 * provides it as an activity-scoped binding, so each component sees one Activity.
 */
package app.di.module;

import android.app.Activity;

import app.inject.ActivityScope;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Module
public final class ActivityModule {
    private final Activity activity;

    @ActivityScope
    @Provides
    @NotNull
    public final Activity activity() {
        return this.activity;
    }

    public ActivityModule(@NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }
}
