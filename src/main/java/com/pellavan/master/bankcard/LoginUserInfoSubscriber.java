/*
 * Completes the login chain. On success it stores the user as JSON under the "user" preference
 * key, which IdCardPresenter.doAuth and WorkStatusSubscriber later read back. It then passes the
 * UserInfo to the view's onLoginSuccess.
 */
package com.pellavan.master.bankcard;

import app.data.network.RequestSubscriber;
import app.ui.callback.ToastView;
import app.util.PrefsHelper;
import com.pellavan.master.contract.LoginContract;
import com.pellavan.master.data.entity.UserInfo;
import com.pellavan.master.util.UserInfoJsonKt;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class LoginUserInfoSubscriber extends RequestSubscriber<UserInfo> {
    final LoginPresenter presenter;

    LoginUserInfoSubscriber(LoginPresenter loginPresenter, ToastView toastView) {
        super(toastView, 0, 2, null);
        this.presenter = loginPresenter;
    }

    @Override
    public void onSuccess(@NotNull UserInfo userInfo) {
        Intrinsics.checkParameterIsNotNull(userInfo, "result");
        // The user is written before the view is notified, so a view that reads the cache inside
        // onLoginSuccess sees the new user.
        PrefsHelper.INSTANCE.putString("user", UserInfoJsonKt.toJson(userInfo));
        LoginContract.LoginView loginView = LoginPresenter.viewOf(this.presenter);
        if (loginView != null) {
            loginView.onLoginSuccess(userInfo);
        }
    }
}
