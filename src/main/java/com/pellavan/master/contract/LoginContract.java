/*
 * A two-step SMS login: getCode leads to onCodeSent, then doLogin with the phone and code ends in
 * onLoginSuccess with the user. Both inputs may be null, so the presenter has to cope with missing
 * values.
 */
package com.pellavan.master.contract;

import app.mvp.presenter.BasePresenter;
import app.ui.callback.ToastView;
import com.pellavan.master.data.entity.UserInfo;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginContract {
    interface LoginPresenter extends BasePresenter<LoginView> {
        void getCode(@Nullable String phone);

        void doLogin(@Nullable String phone, @Nullable String code);

        void getUserInfo();
    }

    interface LoginView extends ToastView {
        void onCodeSent();

        void onLoginSuccess(@NotNull UserInfo userInfo);
    }
}
