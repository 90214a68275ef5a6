/*
 * Applies a work-status change locally once the server accepts it. The response payload is
 * ignored. The status passed at construction is written into the user cached under "user", and the
 * view receives the same value through onWorkStatusChanged.
 */
package com.pellavan.master.bankcard;

import app.data.network.RequestSubscriber;
import app.ui.callback.ToastView;
import app.util.PrefsHelper;
import com.common.basic.data.protocol.BaseOptional;
import com.pellavan.master.contract.MainContract;
import com.pellavan.master.data.entity.UserInfo;
import com.pellavan.master.util.UserInfoJsonKt;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class WorkStatusSubscriber extends RequestSubscriber<BaseOptional<Object>> {
    /**
     * The status that was sent with the request, kept so onSuccess can apply it without reading
     * the response.
     */
    final int status;
    final UploadPresenter presenter;

    WorkStatusSubscriber(UploadPresenter uploadPresenter, int status, ToastView toastView) {
        super(toastView, 0, 2, null);
        this.presenter = uploadPresenter;
        this.status = status;
    }

    @Override
    public void onSuccess(@NotNull BaseOptional<Object> baseOptional) {
        Intrinsics.checkParameterIsNotNull(baseOptional, "result");
        UserInfo userInfo = UserInfoJsonKt.parseUserInfo(PrefsHelper.INSTANCE.getString("user"));
        if (userInfo != null) {
            // Example: a status of 2 is stored on the user as the string "2".
            userInfo.setWorkStatus(String.valueOf(this.status));
        }
        // With no cached user, or when toJson returns null, "user" is overwritten with an empty
        // string.
        String userJson = "";
        if (userInfo != null) {
            String json = UserInfoJsonKt.toJson(userInfo);
            if (json != null) {
                userJson = json;
            }
        }
        // The write happens even when there is no cached user.
        PrefsHelper.INSTANCE.putString("user", userJson);
        MainContract.MainView view = UploadPresenter.viewOf(this.presenter);
        if (view != null) {
            // The view is notified whether or not the cache held a user.
            view.onWorkStatusChanged(this.status);
        }
    }
}
