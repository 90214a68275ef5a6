package com.pellavan.master.di.component;
import app.di.component.AppComponent;
import com.pellavan.master.service.MainService;
import com.pellavan.master.service.impl.MainServiceImpl;
import com.pellavan.master.bankcard.*;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.di.module.ServiceModule_ProvideServiceFactory;
import com.pellavan.master.ui.activity.LoginActivity;
import com.pellavan.master.ui.activity.SplashActivity;
import com.pellavan.master.ui.base.BaseMvpActivityMembersInjector;
public final class DaggerActivityComponent implements ActivityComponent {
    private ServiceModule module;
    public static final class Builder {
        private ServiceModule module;
        private AppComponent appComponent;
        public Builder activityComponent(AppComponent a) { appComponent = a; return this; }
        public Builder serviceModule(ServiceModule m) { module = m; return this; }
        public ActivityComponent build() { DaggerActivityComponent c = new DaggerActivityComponent(); c.module = module; return c; }
    }
    public static Builder builder() { return new Builder(); }
    private MainService getNetModule() { return ServiceModule_ProvideServiceFactory.proxyProvideService(module, new MainServiceImpl()); }
    public void inject(LoginActivity a) { LoginPresenter p = LoginPresenterFactory.createDefault(); LoginMembersInjector.injectMainService(p, getNetModule()); BaseMvpActivityMembersInjector.injectPresenter(a, p); }
    public void inject(SplashActivity a) { AppPresenter p = AppPresenter_Factory.newInstance(); AppPresenter_MembersInjector.injectAppService(p, getNetModule()); BaseMvpActivityMembersInjector.injectPresenter(a, p); }
}
