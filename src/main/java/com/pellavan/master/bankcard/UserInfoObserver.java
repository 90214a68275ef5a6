/*
 * Handles a user-info reply for a BindCardPresenter. On success it first saves the user as JSON in
 * preferences under "user", then shows the user on the wallet view if one is attached.
 */
package com.pellavan.master.bankcard;

import app.ui.callback.ToastView;
import app.data.network.RequestSubscriber;
import app.util.PrefsHelper;

import com.pellavan.master.contract.WalletContract;
import com.pellavan.master.data.entity.UserInfo;
import com.pellavan.master.util.UserInfoJsonKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UserInfoObserver extends RequestSubscriber<UserInfo> {
    final BindCardPresenter presenter;

    UserInfoObserver(BindCardPresenter bindCardPresenter, ToastView toastView, int loadType) {
        // Unlike the other observers here, it passes the caller's loadType on to
        // RequestSubscriber.
        super(toastView, loadType);
        this.presenter = bindCardPresenter;
    }

    @Override
    public void onSuccess(@NotNull UserInfo userInfo) {
        // A null result throws before anything is saved.
        Intrinsics.checkParameterIsNotNull(userInfo, "result");
        // Saved before the view is checked, so the stored copy is updated even when no view is
        // attached.
        PrefsHelper.INSTANCE.putString("user", UserInfoJsonKt.toJson(userInfo));
        WalletContract.WalletView view = BindCardPresenter.viewOf(this.presenter);
        if (view != null) {
            view.showUserInfo(userInfo);
        }
    }
}
