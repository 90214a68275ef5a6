/*
 * Handles a user info reply for IdCardPresenter. It saves the user as JSON under the "user"
 * preference key and then calls onTokenReceived on the presenter's view.
 */
package com.pellavan.master.bankcard;

import app.data.network.RequestSubscriber;
import app.ui.callback.ToastView;
import app.util.PrefsHelper;
import com.pellavan.master.contract.IDAuthContract;
import com.pellavan.master.data.entity.UserInfo;
import com.pellavan.master.util.UserInfoJsonKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class IdCardUserInfoObserver extends RequestSubscriber<UserInfo> {
    final IdCardPresenter presenter;

    @Override
    public void onNext(@NotNull UserInfo result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        // The user is saved before the view is called, so the stored value is already in place
        // when onTokenReceived runs; with no view attached, the save still happens.
        PrefsHelper.INSTANCE.putString("user", UserInfoJsonKt.toJson(result));
        IDAuthContract.IDAuthView viewOf = IdCardPresenter.viewOf(this.presenter);
        if (viewOf != null) {
            viewOf.onTokenReceived();
        }
    }

    IdCardUserInfoObserver(IdCardPresenter idCardPresenter, ToastView toastView) {
        super(toastView, 0, 2, null);
        this.presenter = idCardPresenter;
    }
}
