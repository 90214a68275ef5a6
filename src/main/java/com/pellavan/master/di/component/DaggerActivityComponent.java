package com.pellavan.master.di.component;

import app.di.component.AppComponent;

import com.pellavan.master.service.MainService;
import com.pellavan.master.service.impl.MainServiceImpl;
import com.pellavan.master.bankcard.AppPresenter;
import com.pellavan.master.bankcard.AppPresenter_Factory;
import com.pellavan.master.bankcard.AppPresenter_MembersInjector;
import com.pellavan.master.bankcard.StoreListPresenter;
import com.pellavan.master.bankcard.StoreListPresenter_Factory;
import com.pellavan.master.bankcard.StoreListPresenter_MembersInjector;
import com.pellavan.master.bankcard.WithdrawRecordPresenter;
import com.pellavan.master.bankcard.WithdrawRecordPresenterFactory;
import com.pellavan.master.bankcard.WithdrawRecordMembersInjector;
import com.pellavan.master.bankcard.LoginPresenter;
import com.pellavan.master.bankcard.LoginPresenterFactory;
import com.pellavan.master.bankcard.LoginMembersInjector;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.di.module.ServiceModule_ProvideServiceFactory;
import com.pellavan.master.ui.activity.StoreListActivity;
import com.pellavan.master.ui.base.BaseMvpActivityMembersInjector;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * This is the only state kept after build. The AppComponent is checked in the builder but
     * never stored or read here.
     */
    private ServiceModule module;

    public static final class Builder {
        private ServiceModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder activityComponent(AppComponent appComponent) {
            // A null argument fails here with an exception, not later in build().
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public Builder serviceModule(ServiceModule module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public ActivityComponent build() {
            // The module is optional, and a default ServiceModule is created when none is given.
            if (this.module == null) {
                this.module = new ServiceModule();
            }
            // The AppComponent is required even though nothing in this class reads it. Leaving it
            // unset makes build() throw IllegalStateException.
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }
    }

    private AppPresenter getSplashProvider() {
        AppPresenter appPresenter = AppPresenter_Factory.newInstance();
        injectSplashPresenter(appPresenter);
        return appPresenter;
    }

    private StoreListPresenter getStoreProvider() {
        StoreListPresenter storeListPresenter = StoreListPresenter_Factory.newInstance();
        injectStoreListPresenter(storeListPresenter);
        return storeListPresenter;
    }

    private LoginPresenter getLoginProvider() {
        LoginPresenter loginPresenter = LoginPresenterFactory.createDefault();
        injectLoginPresenter(loginPresenter);
        return loginPresenter;
    }

    private WithdrawRecordPresenter getWithdrawRecordProvider() {
        WithdrawRecordPresenter withdrawRecordPresenterFactory = WithdrawRecordPresenterFactory.createDefault();
        injectWithdrawRecordPresenter(withdrawRecordPresenterFactory);
        return withdrawRecordPresenterFactory;
    }

    /**
     * Called once per presenter injection, so every presenter receives a freshly constructed
     * MainServiceImpl. The module set in the builder is passed along on each call.
     */
    private MainService getNetModule() {
        ServiceModule serviceModule = this.module;
        MainServiceImpl mainServiceImpl = new MainServiceImpl();
        return ServiceModule_ProvideServiceFactory.proxyProvideService(serviceModule, mainServiceImpl);
    }

    public static Builder builder() {
        return new Builder();
    }

    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Copies only the module, which the builder has already defaulted when it was unset.
     */
    private void initialize(Builder builder) {
        this.module = builder.module;
    }

    private StoreListActivity injectStoreListActivity(StoreListActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(instance, getStoreProvider());
        return instance;
    }

    @Override
    public void inject(StoreListActivity activity) {
        injectStoreListActivity(activity);
    }

    /**
     * The presenter injectors below each set only the service field, and each calls getNetModule()
     * once.
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
        LoginMembersInjector.injectMainService(instance, getNetModule());
        return instance;
    }

    private WithdrawRecordPresenter injectWithdrawRecordPresenter(WithdrawRecordPresenter instance) {
        WithdrawRecordMembersInjector.injectMainService(instance, getNetModule());
        return instance;
    }

    private StoreListPresenter injectStoreListPresenter(StoreListPresenter instance) {
        StoreListPresenter_MembersInjector.injectMainService(instance, getNetModule());
        return instance;
    }

    private AppPresenter injectSplashPresenter(AppPresenter instance) {
        // AppPresenter's service field is set through injectAppService. Every other presenter here
        // uses injectMainService.
        AppPresenter_MembersInjector.injectAppService(instance, getNetModule());
        return instance;
    }

}
