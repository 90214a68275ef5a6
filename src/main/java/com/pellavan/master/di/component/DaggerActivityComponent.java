package com.pellavan.master.di.component;

import app.di.component.AppComponent;

import com.pellavan.master.service.MainService;
import com.pellavan.master.service.impl.MainServiceImpl;
import com.pellavan.master.bankcard.IdCardPresenter;
import com.pellavan.master.bankcard.IdCardPresenterFactory;
import com.pellavan.master.bankcard.IdCardMembersInjector;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.di.module.ServiceModule_ProvideServiceFactory;
import com.pellavan.master.ui.activity.IDAuthActivity;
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

    private IdCardPresenter getAuthProvider() {
        // This uses createDefault() instead of newInstance(). UploadPresenter below uses
        // createEmpty().
        IdCardPresenter idCardPresenter = IdCardPresenterFactory.createDefault();
        injectIDAuthPresenter(idCardPresenter);
        return idCardPresenter;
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

    private IDAuthActivity injectIDAuthActivity(IDAuthActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(instance, getAuthProvider());
        return instance;
    }

    @Override
    public void inject(IDAuthActivity activity) {
        injectIDAuthActivity(activity);
    }

    private IdCardPresenter injectIDAuthPresenter(IdCardPresenter instance) {
        IdCardMembersInjector.injectMainService(instance, getNetModule());
        return instance;
    }
}
