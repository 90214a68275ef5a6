/*
 * Receives refreshed UserInfo for an UploadPresenter and replaces the JSON cached under "user"
 * with it. It then passes the user to the view's onUserInfoLoaded if a view is still attached.
 * Unlike the login subscribers, it takes its load type from the caller.
 */
package com.pellavan.master.bankcard;

import app.data.network.RequestSubscriber;
import app.ui.callback.ToastView;
import app.util.PrefsHelper;
import com.pellavan.master.contract.MainContract;
import com.pellavan.master.data.entity.UserInfo;
import com.pellavan.master.util.UserInfoJsonKt;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class UserInfoUpdateSubscriber extends RequestSubscriber<UserInfo> {
    final UploadPresenter presenter;

    UserInfoUpdateSubscriber(UploadPresenter uploadPresenter, ToastView toastView, int loadType) {
        super(toastView, loadType);
        this.presenter = uploadPresenter;
    }

    @Override
    public void onSuccess(@NotNull UserInfo userInfo) {
        Intrinsics.checkParameterIsNotNull(userInfo, "result");
        // The cache is written before the view is called, the same order LoginUserInfoSubscriber
        // uses.
        PrefsHelper.INSTANCE.putString("user", UserInfoJsonKt.toJson(userInfo));
        MainContract.MainView view = UploadPresenter.viewOf(this.presenter);
        if (view != null) {
            view.onUserInfoLoaded(userInfo);
        }
    }
}
