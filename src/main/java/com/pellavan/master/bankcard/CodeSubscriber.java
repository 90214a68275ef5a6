/*
 * Handles a successful verification-code request started by LoginPresenter.getCode. The CodeInfo
 * payload is only checked for null and is not kept. The presenter's view, if one is still
 * attached, is then told through onCodeSent.
 */
package com.pellavan.master.bankcard;

import app.data.network.RequestSubscriber;
import app.ui.callback.ToastView;
import com.pellavan.master.contract.LoginContract;
import com.pellavan.master.data.entity.CodeInfo;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CodeSubscriber extends RequestSubscriber<CodeInfo> {
    final LoginPresenter presenter;

    CodeSubscriber(LoginPresenter loginPresenter, ToastView toastView) {
        super(toastView, 0, 2, null);
        this.presenter = loginPresenter;
    }

    @Override
    public void onSuccess(@NotNull CodeInfo codeInfo) {
        Intrinsics.checkParameterIsNotNull(codeInfo, "result");
        // The view is looked up when the response arrives, not when the subscriber is built, so a
        // view that was cleared in the meantime is skipped.
        LoginContract.LoginView loginView = LoginPresenter.viewOf(this.presenter);
        if (loginView != null) {
            loginView.onCodeSent();
        }
    }
}
