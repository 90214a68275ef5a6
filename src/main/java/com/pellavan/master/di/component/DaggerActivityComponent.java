package com.pellavan.master.di.component;

import app.di.component.AppComponent;

import com.pellavan.master.service.MainService;
import com.pellavan.master.service.impl.MainServiceImpl;
import com.pellavan.master.bankcard.OrderDetailPresenter;
import com.pellavan.master.bankcard.OrderDetailPresenter_Factory;
import com.pellavan.master.bankcard.OrderDetailPresenter_MembersInjector;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.di.module.ServiceModule_ProvideServiceFactory;
import com.pellavan.master.ui.activity.OrderDetailActivity;
import com.pellavan.master.ui.base.BaseMvpActivityMembersInjector;

import dagger.internal.Preconditions;

/** LOCAL trim (i9): only the order detail screen, until every screen exists. */
public final class DaggerActivityComponent implements ActivityComponent {
    private ServiceModule module;

    public static final class Builder {
        private ServiceModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder activityComponent(AppComponent appComponent) {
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
            if (this.module == null) {
                this.module = new ServiceModule();
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }
    }

    private DaggerActivityComponent(Builder builder) {
        this.module = builder.module;
    }

    public static Builder builder() {
        return new Builder();
    }

    private MainService getNetModule() {
        return ServiceModule_ProvideServiceFactory.proxyProvideService(this.module, new MainServiceImpl());
    }

    private OrderDetailPresenter getOrderDetailProvider() {
        OrderDetailPresenter presenter = OrderDetailPresenter_Factory.newInstance();
        OrderDetailPresenter_MembersInjector.injectMainService(presenter, getNetModule());
        return presenter;
    }

    @Override
    public void inject(OrderDetailActivity activity) {
        BaseMvpActivityMembersInjector.injectPresenter(activity, getOrderDetailProvider());
    }
}
