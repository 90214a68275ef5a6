package com.pellavan.master.di.component;
import app.inject.ActivityScope;
import app.di.component.AppComponent;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.ui.activity.LoginActivity;
import com.pellavan.master.ui.activity.SplashActivity;
import dagger.Component;
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ServiceModule.class)
public interface ActivityComponent {
    void inject(LoginActivity loginActivity);
    void inject(SplashActivity splashActivity);
}
