/*
 * Validates login input and drives a chain of requests to MainService. getCode sends a
 * verification code to a valid phone number, and doLogin sends the phone and code. TokenSubscriber
 * then stores the access token and calls back into getUserInfo, and LoginUserInfoSubscriber caches
 * the user and reports success to the view. Invalid input never reaches the service; it only shows
 * a toast on the attached view.
 */
package com.pellavan.master.bankcard;

import app.money.AndroidUtilsKt;
import app.money.StringExtensionsKt;
import app.mvp.presenter.BasePresenterImpl;
import com.pellavan.master.contract.LoginContract;
import com.pellavan.master.service.MainService;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginPresenter extends BasePresenterImpl<LoginContract.LoginView>
        implements LoginContract.LoginPresenter {

    /**
     * Set by LoginMembersInjector or setMainService. The request methods throw
     * UninitializedPropertyAccessException while it is null.
     */
    @NotNull
    @Inject
    public MainService mainService;

    @Inject
    public LoginPresenter() {}

    // Accessor used by the request callbacks
    public static final LoginContract.LoginView viewOf(LoginPresenter presenter) {
        // Lets the subscribers in this package reach the current view, which may be null.
        return presenter.getView();
    }

    @Override
    public void getCode(@Nullable String phone) {
        // A missing number fails the phone check too.
        if (phone == null || !StringExtensionsKt.isPhoneNumber(phone)) {
            // No request is sent on this path; only the toast is shown.
            LoginContract.LoginView loginView = getView();
            if (loginView != null) {
                loginView.showToastText("请输入正确的手机号");
            }
        } else {
            MainService mainService = this.mainService;
            if (mainService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainService");
            }
            if (phone == null) {
                Intrinsics.throwNpe();
            }
            // CodeSubscriber only notifies the view, so nothing from the CodeInfo response is
            // kept.
            addDisposable(AndroidUtilsKt.subscribeOnMain(mainService.getVerifyCode(phone), new CodeSubscriber(this, this.getView())));
        }
    }

    @NotNull
    public final MainService getMainService() {
        MainService mainService = this.mainService;
        if (mainService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainService");
        }
        return mainService;
    }

    public static final void bindView(LoginPresenter presenter, LoginContract.LoginView loginView) {
        presenter.setView(loginView);
    }

    public final void setMainService(@NotNull MainService mainService) {
        Intrinsics.checkParameterIsNotNull(mainService, "<set-?>");
        this.mainService = mainService;
    }

    @Override
    public void doLogin(@Nullable String phone, @Nullable String code) {
        // The phone is validated before the code, so when both are bad only the phone prompt
        // appears.
        if (phone == null || !StringExtensionsKt.isPhoneNumber(phone)) {
            LoginContract.LoginView loginView = getView();
            if (loginView != null) {
                loginView.showToastText("请输入正确的手机号");
            }
        } else if (code == null || StringsKt.isBlank(code)) {
            // isBlank treats a code made only of whitespace the same as an empty one.
            LoginContract.LoginView loginView2 = getView();
            if (loginView2 != null) {
                loginView2.showToastText("请输入验证码");
            }
        } else {
            MainService mainService = this.mainService;
            if (mainService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainService");
            }
            if (phone == null) {
                Intrinsics.throwNpe();
            }
            // A successful response does not end the login. TokenSubscriber saves the token and
            // then calls getUserInfo.
            addDisposable(AndroidUtilsKt.subscribeOnMain(mainService.login(phone, code), new TokenSubscriber(this, this.getView())));
        }
    }

    @Override
    public void getUserInfo() {
        MainService mainService = this.mainService;
        if (mainService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainService");
        }
        // Called by TokenSubscriber after the token has been stored under "token".
        // LoginUserInfoSubscriber then caches the user and calls onLoginSuccess.
        addDisposable(AndroidUtilsKt.subscribeOnMain(mainService.getUserInfo(), new LoginUserInfoSubscriber(this, this.getView())));
    }
}
