package com.pellavan.master.di.component;

import app.inject.ActivityScope;
import app.di.component.AppComponent;

import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.ui.activity.OrderDetailActivity;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

/** LOCAL trim (i9): only the order detail screen, until every screen exists. */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ServiceModule.class)
public interface ActivityComponent {
    void inject(@NotNull OrderDetailActivity orderDetailActivity);
}
