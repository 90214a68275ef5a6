/*
 * Declares the Dagger component that sets the presenter field on the app's activity and fragment
 * screens. DaggerActivityComponent implements it. That implementation needs an AppComponent as a
 * dependency and takes the service binding from ServiceModule. Each inject overload accepts
 * exactly one concrete screen type. A screen's presenter is set only once its matching overload
 * has been called with that screen.
 */
package com.pellavan.master.di.component;

import app.inject.ActivityScope;
import app.di.component.AppComponent;

import com.pellavan.master.MainActivity;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.ui.activity.AddBankActivity;
import com.pellavan.master.ui.activity.IDAuthActivity;
import com.pellavan.master.ui.activity.LoginActivity;
import com.pellavan.master.ui.activity.MessageActivity;
import com.pellavan.master.ui.activity.OrderDetailActivity;
import com.pellavan.master.ui.activity.SplashActivity;
import com.pellavan.master.ui.activity.StoreListActivity;
import com.pellavan.master.ui.activity.WalletActivity;
import com.pellavan.master.ui.activity.WithdrawActivity;
import com.pellavan.master.ui.fragment.ConsumeRecordFragment;
import com.pellavan.master.ui.fragment.MessageFragment;
import com.pellavan.master.ui.fragment.OrderFragment;
import com.pellavan.master.ui.fragment.WaitOrderFragment;
import com.pellavan.master.ui.fragment.WebFragment;
import com.pellavan.master.ui.fragment.WithdrawRecordFragment;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

/**
 * The AppComponent dependency means a component cannot be built without one, which the generated
 * Builder enforces by throwing in build().
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ServiceModule.class)
public interface ActivityComponent {
    /**
     * Each overload is chosen by the exact parameter type, so a new screen needs its own overload
     * here and a matching override in DaggerActivityComponent.
     */
    void inject(@NotNull WithdrawRecordFragment withdrawRecordFragment);

    void inject(@NotNull AddBankActivity addBankActivity);

    void inject(@NotNull ConsumeRecordFragment consumeRecordFragment);

    void inject(@NotNull IDAuthActivity iDAuthActivity);

    void inject(@NotNull LoginActivity loginActivity);

    void inject(@NotNull MainActivity mainActivity);

    void inject(@NotNull MessageActivity messageActivity);

    void inject(@NotNull MessageFragment messageFragment);

    void inject(@NotNull OrderDetailActivity orderDetailActivity);

    void inject(@NotNull OrderFragment orderFragment);

    void inject(@NotNull SplashActivity splashActivity);

    void inject(@NotNull StoreListActivity storeListActivity);

    void inject(@NotNull WaitOrderFragment waitOrderFragment);

    void inject(@NotNull WalletActivity walletActivity);

    void inject(@NotNull WebFragment webFragment);

    void inject(@NotNull WithdrawActivity withdrawActivity);
}
