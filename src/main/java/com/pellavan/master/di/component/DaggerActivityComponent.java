package com.pellavan.master.di.component;

import app.di.component.AppComponent;

import com.pellavan.master.service.MainService;
import com.pellavan.master.service.impl.MainServiceImpl;
import com.pellavan.master.bankcard.MainPresenter;
import com.pellavan.master.bankcard.MainPresenter_Factory;
import com.pellavan.master.bankcard.MainPresenter_MembersInjector;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.di.module.ServiceModule_ProvideServiceFactory;
import com.pellavan.master.ui.base.BaseListFragemntMembersInjector;
import com.pellavan.master.ui.fragment.WebFragment;
import com.pellavan.user.ui.base.UserFragmentMemberInjector;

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

    private MainPresenter getWebProvider() {
        MainPresenter mainPresenter = MainPresenter_Factory.newMainPresenter();
        injectWebPresenter(mainPresenter);
        return mainPresenter;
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

    private WebFragment injectWebFragment(WebFragment instance) {
        // Unlike the other fragments, this goes through the injector from the com.pellavan.user
        // package.
        UserFragmentMemberInjector.injectPresenter(instance, getWebProvider());
        return instance;
    }

    @Override
    public void inject(WebFragment fragment) {
        injectWebFragment(fragment);
    }

    /**
     * The presenter injectors below each set only the service field, and each calls getNetModule()
     * once.
     */
    private MainPresenter injectWebPresenter(MainPresenter instance) {
        MainPresenter_MembersInjector.injectMainService(instance, getNetModule());
        return instance;
    }
}
