package com.pellavan.master.di.component;

import app.inject.ActivityScope;
import app.di.component.AppComponent;

import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.ui.fragment.WebFragment;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

/**
 * Dagger generates DaggerActivityComponent from this interface. The builder requires an
 * AppComponent, and ServiceModule falls back to a default.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ServiceModule.class)
public interface ActivityComponent {
    /**
     * Overloads are chosen by the static argument type at compile time. A subclass passed as its
     * parent type gets only the parent's members injected. A new screen needs its own overload
     * here.
     */
    void inject(@NotNull WebFragment webFragment);

}
