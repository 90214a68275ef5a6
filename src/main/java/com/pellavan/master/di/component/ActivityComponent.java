package com.pellavan.master.di.component;

import app.inject.ActivityScope;
import app.di.component.AppComponent;

import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.ui.activity.StoreListActivity;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

/**
 * Dagger generates DaggerActivityComponent from this interface. The builder requires an
 * AppComponent, and ServiceModule falls back to a default.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ServiceModule.class)
public interface ActivityComponent {

    void inject(@NotNull StoreListActivity storeListActivity);

}
