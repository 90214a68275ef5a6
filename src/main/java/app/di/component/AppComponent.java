/*
 * Application-wide Dagger component, singleton-scoped and built from AppModule, exposing the
 * application Context to dependent components.
 */
package app.di.component;

import android.content.Context;

import app.di.module.AppModule;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    @NotNull
    Context context();

}
