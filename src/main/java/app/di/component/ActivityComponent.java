/*
 * Dagger component for one activity scope that depends on AppComponent and ActivityModule,
 * exposing the Activity and, through AppComponent, the application Context.
 */
package app.di.component;

import android.app.Activity;
import android.content.Context;

import app.inject.ActivityScope;
import app.di.module.ActivityModule;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent extends AppComponent {
    @NotNull
    Activity activity();

    @NotNull
    Context context();

}
