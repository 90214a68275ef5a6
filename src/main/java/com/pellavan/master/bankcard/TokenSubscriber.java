/*
 * Handles the login response. It saves the access token under the "token" preference key and then
 * asks the same LoginPresenter for the user info, so login finishes only when that second request
 * succeeds.
 */
package com.pellavan.master.bankcard;

import app.data.network.RequestSubscriber;
import app.ui.callback.ToastView;
import app.util.PrefsHelper;
import com.pellavan.master.data.entity.TokenInfo;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class TokenSubscriber extends RequestSubscriber<TokenInfo> {
    final LoginPresenter presenter;

    TokenSubscriber(LoginPresenter loginPresenter, ToastView toastView) {
        super(toastView, 0, 2, null);
        this.presenter = loginPresenter;
    }

    @Override
    public void onSuccess(@NotNull TokenInfo tokenInfo) {
        Intrinsics.checkParameterIsNotNull(tokenInfo, "result");
        // The token is saved first, so it is stored before the user-info request is issued.
        PrefsHelper.INSTANCE.putString("token", tokenInfo.getAccess_token());
        this.presenter.getUserInfo();
    }
}
