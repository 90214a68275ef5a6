package com.pellavan.master.di.component;

import app.di.component.AppComponent;

import com.pellavan.master.service.MainService;
import com.pellavan.master.service.impl.MainServiceImpl;
import com.pellavan.master.bankcard.MessageListPresenter;
import com.pellavan.master.bankcard.MessageListPresenter_Factory;
import com.pellavan.master.bankcard.MessageListPresenter_MembersInjector;
import com.pellavan.master.bankcard.ServiceBackedPresenter;
import com.pellavan.master.bankcard.ServiceBackedPresenter_Factory;
import com.pellavan.master.bankcard.ServiceBackedPresenter_MembersInjector;
import com.pellavan.master.bankcard.BindCardPresenter;
import com.pellavan.master.bankcard.BindCardPresenter_Factory;
import com.pellavan.master.bankcard.BindCardPresenter_MembersInjector;
import com.pellavan.master.bankcard.CardVerifyPresenter;
import com.pellavan.master.bankcard.CardVerifyPresenter_Factory;
import com.pellavan.master.bankcard.CardVerifyPresenter_MembersInjector;
import com.pellavan.master.bankcard.ConsumeRecordPresenter;
import com.pellavan.master.bankcard.ConsumeRecordPresenter_Factory;
import com.pellavan.master.bankcard.WithdrawPresenter;
import com.pellavan.master.bankcard.WithdrawPresenter_Factory;
import com.pellavan.master.bankcard.WithdrawPresenter_MembersInjector;
import com.pellavan.master.bankcard.WithdrawRecordPresenter;
import com.pellavan.master.bankcard.WithdrawRecordPresenterFactory;
import com.pellavan.master.bankcard.WithdrawRecordMembersInjector;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.di.module.ServiceModule_ProvideServiceFactory;
import com.pellavan.master.ui.activity.AddBankActivity;
import com.pellavan.master.ui.activity.MessageActivity;
import com.pellavan.master.ui.activity.WalletActivity;
import com.pellavan.master.ui.activity.WithdrawActivity;
import com.pellavan.master.ui.base.BaseListFragemntMembersInjector;
import com.pellavan.master.ui.base.BaseMvpActivityMembersInjector;
import com.pellavan.master.ui.fragment.ConsumeRecordFragment;
import com.pellavan.master.ui.fragment.MessageFragment;
import com.pellavan.master.ui.fragment.WithdrawRecordFragment;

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

    /**
     * Each get…Provider follows the same order: create the presenter, then set its service field.
     * A presenter therefore cannot use its service from inside its constructor, because the field
     * is set afterwards.
     */
    private WithdrawPresenter getWithdrawProvider() {
        WithdrawPresenter withdrawPresenter = WithdrawPresenter_Factory.newWithdrawPresenter();
        injectWithdrawPresenter(withdrawPresenter);
        return withdrawPresenter;
    }

    private CardVerifyPresenter getAccountProvider() {
        CardVerifyPresenter cardVerifyPresenter = CardVerifyPresenter_Factory.newCardVerifyPresenter();
        injectAddBankPresenter(cardVerifyPresenter);
        return cardVerifyPresenter;
    }

    private ConsumeRecordPresenter getRecordProvider() {
        ConsumeRecordPresenter consumeRecordPresenter = ConsumeRecordPresenter_Factory.newConsumeRecordPresenter();
        injectConsumeRecordPresenter(consumeRecordPresenter);
        return consumeRecordPresenter;
    }

    private ServiceBackedPresenter getMessageFragmentProvider() {
        ServiceBackedPresenter serviceBackedPresenter = ServiceBackedPresenter_Factory.newInstance();
        injectMessagePresenter(serviceBackedPresenter);
        return serviceBackedPresenter;
    }

    private BindCardPresenter getWalletProvider() {
        BindCardPresenter bindCardPresenter = BindCardPresenter_Factory.newBindCardPresenter();
        injectWalletPresenter(bindCardPresenter);
        return bindCardPresenter;
    }

    private WithdrawRecordPresenter getWithdrawRecordProvider() {
        WithdrawRecordPresenter withdrawRecordPresenterFactory = WithdrawRecordPresenterFactory.createDefault();
        injectWithdrawRecordPresenter(withdrawRecordPresenterFactory);
        return withdrawRecordPresenterFactory;
    }

    private MessageListPresenter getSettingsProvider() {
        MessageListPresenter messageListPresenter = MessageListPresenter_Factory.newInstance();
        injectMessageFragmentPresenter(messageListPresenter);
        return messageListPresenter;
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

    private WithdrawActivity injectWithdrawActivity(WithdrawActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(instance, getWithdrawProvider());
        return instance;
    }

    private AddBankActivity injectAddBankActivity(AddBankActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(instance, getAccountProvider());
        return instance;
    }

    @Override
    public void inject(WithdrawActivity activity) {
        injectWithdrawActivity(activity);
    }

    private WalletActivity injectWalletActivity(WalletActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(instance, getWalletProvider());
        return instance;
    }

    @Override
    public void inject(AddBankActivity activity) {
        injectAddBankActivity(activity);
    }

    private WithdrawRecordFragment injectWithdrawRecordFragment(WithdrawRecordFragment instance) {
        BaseListFragemntMembersInjector.injectPresenter(instance, getWithdrawRecordProvider());
        return instance;
    }

    @Override
    public void inject(WalletActivity activity) {
        injectWalletActivity(activity);
    }

    private ConsumeRecordFragment injectConsumeRecordFragment(ConsumeRecordFragment instance) {
        BaseListFragemntMembersInjector.injectPresenter(instance, getRecordProvider());
        return instance;
    }

    @Override
    public void inject(WithdrawRecordFragment fragment) {
        injectWithdrawRecordFragment(fragment);
    }

    @Override
    public void inject(ConsumeRecordFragment fragment) {
        injectConsumeRecordFragment(fragment);
    }

    private MessageActivity injectMessageActivity(MessageActivity instance) {
        // MessageActivity receives a ServiceBackedPresenter. MessageFragment below receives a
        // MessageListPresenter.
        BaseMvpActivityMembersInjector.injectPresenter(instance, getMessageFragmentProvider());
        return instance;
    }

    private MessageFragment injectMessageFragment(MessageFragment instance) {
        BaseListFragemntMembersInjector.injectPresenter(instance, getSettingsProvider());
        return instance;
    }

    @Override
    public void inject(MessageActivity activity) {
        injectMessageActivity(activity);
    }

    @Override
    public void inject(MessageFragment fragment) {
        injectMessageFragment(fragment);
    }

    private WithdrawPresenter injectWithdrawPresenter(WithdrawPresenter instance) {
        WithdrawPresenter_MembersInjector.injectMainService(instance, getNetModule());
        return instance;
    }

    private WithdrawRecordPresenter injectWithdrawRecordPresenter(WithdrawRecordPresenter instance) {
        WithdrawRecordMembersInjector.injectMainService(instance, getNetModule());
        return instance;
    }

    private ConsumeRecordPresenter injectConsumeRecordPresenter(ConsumeRecordPresenter instance) {
        com.pellavan.master.bankcard.ConsumeRecordPresenter_MembersInjector.injectMainService(instance, getNetModule());
        return instance;
    }

    private CardVerifyPresenter injectAddBankPresenter(CardVerifyPresenter instance) {
        CardVerifyPresenter_MembersInjector.injectMainService(instance, getNetModule());
        return instance;
    }

    private BindCardPresenter injectWalletPresenter(BindCardPresenter instance) {
        BindCardPresenter_MembersInjector.injectMainService(instance, getNetModule());
        return instance;
    }

    private MessageListPresenter injectMessageFragmentPresenter(MessageListPresenter instance) {
        MessageListPresenter_MembersInjector.injectMainService(instance, getNetModule());
        return instance;
    }

    private ServiceBackedPresenter injectMessagePresenter(ServiceBackedPresenter instance) {
        ServiceBackedPresenter_MembersInjector.injectMainService(instance, getNetModule());
        return instance;
    }
}
