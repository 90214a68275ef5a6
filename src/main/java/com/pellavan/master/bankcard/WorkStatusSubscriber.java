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

/**
 * Records a work-status change: writes the status into the cached user, then tells the view.
 */
public final class WorkStatusSubscriber extends RequestSubscriber<BaseOptional<Object>> {
    final int status;
    final UploadPresenter presenter;

    WorkStatusSubscriber(UploadPresenter uploadPresenter, int i, ToastView toastView) {
        super(toastView, 0, 2, null);
        this.presenter = uploadPresenter;
        this.status = i;
    }

    @Override
    public void onSuccess(@NotNull BaseOptional<Object> baseOptional) {
        Intrinsics.checkParameterIsNotNull(baseOptional, "result");
        UserInfo parseUserInfo = UserInfoJsonKt.parseUserInfo(PrefsHelper.INSTANCE.getString("user"));
        if (parseUserInfo != null) {
            // Stored as a decimal string; for example, status 1 becomes "1".
            parseUserInfo.setWorkStatus(String.valueOf(this.status));
        }
        PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
        // With no cached user, or when toJson returns null, "user" is overwritten with an empty
        // string.
        String str = "";
        if (parseUserInfo != null) {
            String json2 = UserInfoJsonKt.toJson(parseUserInfo);
            if (json2 != null) {
                str = json2;
            }
        }
        prefsHelper.putString("user", str);
        MainContract.MainView result = UploadPresenter.getResult(this.presenter);
        if (result != null) {
            // The view gets the int status, not the string kept in the cache.
            result.onWorkStatusChanged(this.status);
        }
    }
}
