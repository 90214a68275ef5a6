/*
 * Implements ActivityComponent by building a presenter for each screen and handing it to the
 * screen's base-class injector. Every public inject overload calls a private injectX method, which
 * calls a getXProvider method. That provider creates a bare presenter through its factory, sets
 * the presenter's service through its members injector and returns it. The service comes from
 * getMainService, which builds a new MainServiceImpl and passes it through the stored
 * ServiceModule. The module is the only state, so build() must have run before any injection, and
 * each inject call produces a fresh presenter and a fresh service.
 */
package com.pellavan.master.di.component;

import app.di.component.AppComponent;

import com.pellavan.master.MainActivity;
import com.pellavan.master.service.MainService;
import com.pellavan.master.service.impl.MainServiceImpl;
import com.pellavan.master.bankcard.MessageListPresenter;
import com.pellavan.master.bankcard.MessageListPresenter_Factory;
import com.pellavan.master.bankcard.MessageListPresenter_MembersInjector;
import com.pellavan.master.bankcard.ServiceBackedPresenter;
import com.pellavan.master.bankcard.ServiceBackedPresenter_Factory;
import com.pellavan.master.bankcard.ServiceBackedPresenter_MembersInjector;
import com.pellavan.master.bankcard.OrderDetailPresenter;
import com.pellavan.master.bankcard.OrderDetailPresenter_Factory;
import com.pellavan.master.bankcard.OrderDetailPresenter_MembersInjector;
import com.pellavan.master.bankcard.OrderListPresenter;
import com.pellavan.master.bankcard.OrderListPresenter_Factory;
import com.pellavan.master.bankcard.OrderListPresenter_MembersInjector;
import com.pellavan.master.bankcard.AppPresenter;
import com.pellavan.master.bankcard.AppPresenter_Factory;
import com.pellavan.master.bankcard.AppPresenter_MembersInjector;
import com.pellavan.master.bankcard.StoreListPresenter;
import com.pellavan.master.bankcard.StoreListPresenter_Factory;
import com.pellavan.master.bankcard.StoreListPresenter_MembersInjector;
import com.pellavan.master.bankcard.BindCardPresenter;
import com.pellavan.master.bankcard.BindCardPresenter_Factory;
import com.pellavan.master.bankcard.BindCardPresenter_MembersInjector;
import com.pellavan.master.bankcard.MainPresenter;
import com.pellavan.master.bankcard.CardVerifyPresenter;
import com.pellavan.master.bankcard.CardVerifyPresenter_Factory;
import com.pellavan.master.bankcard.CardVerifyPresenter_MembersInjector;
import com.pellavan.master.bankcard.MainPresenter_Factory;
import com.pellavan.master.bankcard.ConsumeRecordPresenter;
import com.pellavan.master.bankcard.MainPresenter_MembersInjector;
import com.pellavan.master.bankcard.ConsumeRecordPresenter_Factory;
import com.pellavan.master.bankcard.WithdrawPresenter;
import com.pellavan.master.bankcard.WithdrawPresenter_Factory;
import com.pellavan.master.bankcard.WithdrawPresenter_MembersInjector;
import com.pellavan.master.bankcard.IdCardPresenter;
import com.pellavan.master.bankcard.WithdrawRecordPresenter;
import com.pellavan.master.bankcard.IdCardPresenterFactory;
import com.pellavan.master.bankcard.WithdrawRecordPresenterFactory;
import com.pellavan.master.bankcard.IdCardMembersInjector;
import com.pellavan.master.bankcard.WithdrawRecordMembersInjector;
import com.pellavan.master.bankcard.LoginPresenter;
import com.pellavan.master.bankcard.LoginPresenterFactory;
import com.pellavan.master.bankcard.LoginMembersInjector;
import com.pellavan.master.bankcard.UploadPresenter;
import com.pellavan.master.bankcard.UploadPresenterFactory;
import com.pellavan.master.bankcard.UploadPresenterMembersInjector;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.di.module.ServiceModule_ProvideServiceFactory;
import com.pellavan.master.ui.activity.AddBankActivity;
import com.pellavan.master.ui.activity.IDAuthActivity;
import com.pellavan.master.ui.activity.LoginActivity;
import com.pellavan.master.ui.activity.MessageActivity;
import com.pellavan.master.ui.activity.OrderDetailActivity;
import com.pellavan.master.ui.activity.SplashActivity;
import com.pellavan.master.ui.activity.StoreListActivity;
import com.pellavan.master.ui.activity.WalletActivity;
import com.pellavan.master.ui.activity.WithdrawActivity;
import com.pellavan.master.ui.base.BaseListFragemntMembersInjector;
import com.pellavan.master.ui.base.BaseMvpActivityMembersInjector;
import com.pellavan.master.ui.fragment.ConsumeRecordFragment;
import com.pellavan.master.ui.fragment.MessageFragment;
import com.pellavan.master.ui.fragment.OrderFragment;
import com.pellavan.master.ui.fragment.WaitOrderFragment;
import com.pellavan.master.ui.fragment.WebFragment;
import com.pellavan.master.ui.fragment.WithdrawRecordFragment;
import com.pellavan.user.ui.base.UserFragmentMemberInjector;

import dagger.internal.Preconditions;

/**
 * Instances come only from builder().build(), because the constructor is private, so the Builder's
 * null checks and defaulting always run first.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Set once in initialize from the Builder, which substitutes a default when none was given, so
     * getMainService never reads null here.
     */
    private ServiceModule module;

    /**
     * Collects inputs before construction; each setter rejects null at call time, and build()
     * either fills a default or fails when a required input is missing.
     */
    public static final class Builder {
        private ServiceModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Stores the AppComponent dependency and returns the builder for chaining;
         * Preconditions.checkNotNull throws NullPointerException on a null argument.
         */
        public Builder activityComponent(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Optional: replaces the ServiceModule that build() would otherwise create; a null
         * argument is rejected immediately rather than falling back to the default.
         */
        public Builder serviceModule(ServiceModule module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public ActivityComponent build() {
            // A missing module is not an error: a default ServiceModule is created here.
            if (this.module == null) {
                this.module = new ServiceModule();
            }
            // The AppComponent has no default, so build() throws IllegalStateException naming the
            // AppComponent class if activityComponent(...) was never called.
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }
    }

    /**
     * Every provider method follows the same two steps and caches nothing, so each call yields a
     * new presenter.
     */
    private WithdrawPresenter getWithdrawProvider() {
        // The factory call takes no arguments, so the service can only arrive through the
        // injection step that follows; the view therefore never receives a presenter before its
        // service is set.
        WithdrawPresenter withdrawPresenter = WithdrawPresenter_Factory.newWithdrawPresenter();
        injectWithdrawPresenter(withdrawPresenter);
        return withdrawPresenter;
    }

    /**
     * Shared by OrderFragment and WaitOrderFragment, but because it builds a new
     * OrderListPresenter per call, the two fragments never share a presenter instance.
     */
    private OrderListPresenter getOrderProvider() {
        OrderListPresenter orderListPresenter = OrderListPresenter_Factory.newInstance();
        injectOrderPresenter(orderListPresenter);
        return orderListPresenter;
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

    /**
     * Uses IdCardPresenterFactory.createDefault and IdCardMembersInjector rather than the _Factory
     * and _MembersInjector pairs used elsewhere, yet keeps the same create-then-inject order.
     */
    private IdCardPresenter getAuthProvider() {
        IdCardPresenter idCardPresenter = IdCardPresenterFactory.createDefault();
        injectIDAuthPresenter(idCardPresenter);
        return idCardPresenter;
    }

    /**
     * Feeds MainActivity; the presenter built here is an UploadPresenter from
     * UploadPresenterFactory.createEmpty.
     */
    private UploadPresenter getMainProvider() {
        UploadPresenter uploadPresenter = UploadPresenterFactory.createEmpty();
        injectMainPresenter(uploadPresenter);
        return uploadPresenter;
    }

    private CardVerifyPresenter getAccountProvider() {
        CardVerifyPresenter cardVerifyPresenter = CardVerifyPresenter_Factory.newCardVerifyPresenter();
        injectAddBankPresenter(cardVerifyPresenter);
        return cardVerifyPresenter;
    }

    private OrderDetailPresenter getOrderDetailProvider() {
        OrderDetailPresenter orderDetailPresenter = OrderDetailPresenter_Factory.newInstance();
        injectOrderDetailPresenter(orderDetailPresenter);
        return orderDetailPresenter;
    }

    private ConsumeRecordPresenter getRecordProvider() {
        ConsumeRecordPresenter consumeRecordPresenter = ConsumeRecordPresenter_Factory.newConsumeRecordPresenter();
        injectConsumeRecordPresenter(consumeRecordPresenter);
        return consumeRecordPresenter;
    }

    private LoginPresenter getLoginProvider() {
        LoginPresenter loginPresenter = LoginPresenterFactory.createDefault();
        injectLoginPresenter(loginPresenter);
        return loginPresenter;
    }

    private ServiceBackedPresenter getMessageActivityProvider() {
        ServiceBackedPresenter serviceBackedPresenter = ServiceBackedPresenter_Factory.newInstance();
        injectMessagePresenter(serviceBackedPresenter);
        return serviceBackedPresenter;
    }

    /**
     * Feeds WebFragment with a MainPresenter, whereas MainActivity receives the UploadPresenter
     * from getMainProvider.
     */
    private MainPresenter getWebProvider() {
        MainPresenter mainPresenter = MainPresenter_Factory.newMainPresenter();
        injectWebPresenter(mainPresenter);
        return mainPresenter;
    }

    private BindCardPresenter getWalletProvider() {
        BindCardPresenter bindCardPresenter = BindCardPresenter_Factory.newBindCardPresenter();
        injectWalletPresenter(bindCardPresenter);
        return bindCardPresenter;
    }

    private WithdrawRecordPresenter getWithdrawRecordProvider() {
        WithdrawRecordPresenter withdrawRecordPresenter = WithdrawRecordPresenterFactory.createDefault();
        injectWithdrawRecordPresenter(withdrawRecordPresenter);
        return withdrawRecordPresenter;
    }

    private MessageListPresenter getMessageListProvider() {
        MessageListPresenter messageListPresenter = MessageListPresenter_Factory.newInstance();
        injectMessageFragmentPresenter(messageListPresenter);
        return messageListPresenter;
    }

    /**
     * Called once per presenter injection, so every presenter gets its own service. The module's
     * provide hook receives the new MainServiceImpl together with the stored module, and whatever
     * it returns is what reaches the presenter.
     */
    private MainService getMainService() {
        ServiceModule serviceModule = this.module;
        // A fresh implementation on each call; no service instance is kept on the component, so
        // repeated injections of the same screen do not share one.
        MainServiceImpl mainServiceImpl = new MainServiceImpl();
        return ServiceModule_ProvideServiceFactory.proxyProvideService(serviceModule, mainServiceImpl);
    }

    /**
     * Creation sequence: call activityComponent(...) with an AppComponent, optionally
     * serviceModule(...), then build().
     */
    public static Builder builder() {
        return new Builder();
    }

    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Copies the module out of the Builder; after construction the Builder is no longer consulted.
     */
    private void initialize(Builder builder) {
        this.module = builder.module;
    }

    /**
     * Each private injectX method sets the screen's presenter through a base-class injector and
     * returns the same instance; activities go through BaseMvpActivityMembersInjector.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(instance, getLoginProvider());
        return instance;
    }

    private WithdrawActivity injectWithdrawActivity(WithdrawActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(instance, getWithdrawProvider());
        return instance;
    }

    /**
     * Public overloads discard the returned instance; the screen passed in has its presenter set
     * when the call returns.
     */
    @Override
    public void inject(LoginActivity activity) {
        injectLoginActivity(activity);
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

    /**
     * Fragments other than WebFragment go through BaseListFragemntMembersInjector, which takes the
     * fragment and a presenter just as the activity injector does.
     */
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

    private IDAuthActivity injectIDAuthActivity(IDAuthActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(instance, getAuthProvider());
        return instance;
    }

    @Override
    public void inject(ConsumeRecordFragment fragment) {
        injectConsumeRecordFragment(fragment);
    }

    private StoreListActivity injectStoreListActivity(StoreListActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(instance, getStoreProvider());
        return instance;
    }

    @Override
    public void inject(IDAuthActivity activity) {
        injectIDAuthActivity(activity);
    }

    private OrderFragment injectOrderFragment(OrderFragment instance) {
        BaseListFragemntMembersInjector.injectPresenter(instance, getOrderProvider());
        return instance;
    }

    @Override
    public void inject(StoreListActivity activity) {
        injectStoreListActivity(activity);
    }

    private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(instance, getOrderDetailProvider());
        return instance;
    }

    @Override
    public void inject(OrderFragment fragment) {
        injectOrderFragment(fragment);
    }

    private MessageActivity injectMessageActivity(MessageActivity instance) {
        // MessageActivity receives a ServiceBackedPresenter. MessageFragment below receives a
        // MessageListPresenter.
        BaseMvpActivityMembersInjector.injectPresenter(instance, getMessageActivityProvider());
        return instance;
    }

    @Override
    public void inject(OrderDetailActivity activity) {
        injectOrderDetailActivity(activity);
    }

    private MessageFragment injectMessageFragment(MessageFragment instance) {
        BaseListFragemntMembersInjector.injectPresenter(instance, getMessageListProvider());
        return instance;
    }

    @Override
    public void inject(MessageActivity activity) {
        injectMessageActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(instance, getSplashProvider());
        return instance;
    }

    /**
     * Overrides are interleaved with the private helpers; they pair with the interface by
     * parameter type, not by position in the file.
     */
    @Override
    public void inject(MessageFragment fragment) {
        injectMessageFragment(fragment);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(instance, getMainProvider());
        return instance;
    }

    @Override
    public void inject(SplashActivity activity) {
        injectSplashActivity(activity);
    }

    /**
     * Uses the same provider as OrderFragment, so this fragment also gets an OrderListPresenter,
     * but a separate instance created for this call.
     */
    private WaitOrderFragment injectWaitOrderFragment(WaitOrderFragment instance) {
        BaseListFragemntMembersInjector.injectPresenter(instance, getOrderProvider());
        return instance;
    }

    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    private WebFragment injectWebFragment(WebFragment instance) {
        // Unlike the other fragments, this goes through the injector from the com.pellavan.user
        // package.
        UserFragmentMemberInjector.injectPresenter(instance, getWebProvider());
        return instance;
    }

    @Override
    public void inject(WaitOrderFragment fragment) {
        injectWaitOrderFragment(fragment);
    }

    @Override
    public void inject(WebFragment fragment) {
        // With this override, every one of the sixteen overloads declared in ActivityComponent has
        // a body here.
        injectWebFragment(fragment);
    }

    /**
     * The presenter injectors below each set only the service field, and each calls getMainService()
     * once.
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
        LoginMembersInjector.injectMainService(instance, getMainService());
        return instance;
    }

    private WithdrawPresenter injectWithdrawPresenter(WithdrawPresenter instance) {
        WithdrawPresenter_MembersInjector.injectMainService(instance, getMainService());
        return instance;
    }

    private WithdrawRecordPresenter injectWithdrawRecordPresenter(WithdrawRecordPresenter instance) {
        WithdrawRecordMembersInjector.injectMainService(instance, getMainService());
        return instance;
    }

    private ConsumeRecordPresenter injectConsumeRecordPresenter(ConsumeRecordPresenter instance) {
        com.pellavan.master.bankcard.ConsumeRecordPresenter_MembersInjector.injectMainService(instance, getMainService());
        return instance;
    }

    private IdCardPresenter injectIDAuthPresenter(IdCardPresenter instance) {
        IdCardMembersInjector.injectMainService(instance, getMainService());
        return instance;
    }

    private CardVerifyPresenter injectAddBankPresenter(CardVerifyPresenter instance) {
        CardVerifyPresenter_MembersInjector.injectMainService(instance, getMainService());
        return instance;
    }

    private BindCardPresenter injectWalletPresenter(BindCardPresenter instance) {
        BindCardPresenter_MembersInjector.injectMainService(instance, getMainService());
        return instance;
    }

    private StoreListPresenter injectStoreListPresenter(StoreListPresenter instance) {
        StoreListPresenter_MembersInjector.injectMainService(instance, getMainService());
        return instance;
    }

    /**
     * AppPresenter's field is set through injectAppService instead of injectMainService, but it
     * receives the same kind of getMainService result as the other presenters.
     */
    private AppPresenter injectSplashPresenter(AppPresenter instance) {
        AppPresenter_MembersInjector.injectAppService(instance, getMainService());
        return instance;
    }

    private OrderListPresenter injectOrderPresenter(OrderListPresenter instance) {
        OrderListPresenter_MembersInjector.injectMainService(instance, getMainService());
        return instance;
    }

    private OrderDetailPresenter injectOrderDetailPresenter(OrderDetailPresenter instance) {
        OrderDetailPresenter_MembersInjector.injectMainService(instance, getMainService());
        return instance;
    }

    private MessageListPresenter injectMessageFragmentPresenter(MessageListPresenter instance) {
        MessageListPresenter_MembersInjector.injectMainService(instance, getMainService());
        return instance;
    }

    private ServiceBackedPresenter injectMessagePresenter(ServiceBackedPresenter instance) {
        ServiceBackedPresenter_MembersInjector.injectMainService(instance, getMainService());
        return instance;
    }

    private UploadPresenter injectMainPresenter(UploadPresenter instance) {
        UploadPresenterMembersInjector.injectMainService(instance, getMainService());
        return instance;
    }

    /**
     * Like every presenter injector here, it sets one field and returns its argument, so the
     * calling provider hands back the same reference it created.
     */
    private MainPresenter injectWebPresenter(MainPresenter instance) {
        MainPresenter_MembersInjector.injectMainService(instance, getMainService());
        return instance;
    }
}
