/*
 * Handles the reply to a withdrawal sent by WithdrawPresenter.doWithdraw and calls
 * onWithdrawSuccess on that presenter's view; the reply's content is not read.
 */
package com.pellavan.master.bankcard;

import app.data.network.RequestSubscriber;
import app.ui.callback.ToastView;
import com.common.basic.data.protocol.BaseOptional;
import com.pellavan.master.contract.WithdrawContract;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class WithdrawObserver extends RequestSubscriber<BaseOptional < Object >> {
    final WithdrawPresenter presenter;

    @Override
    public void onNext(@NotNull BaseOptional<Object> result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        // The view is looked up on delivery, so if it has detached, null comes back and nothing is
        // called.
        WithdrawContract.WithdrawView viewOf = WithdrawPresenter.viewOf(this.presenter);
        if (viewOf != null) {
            viewOf.onWithdrawSuccess();
        }
    }

    WithdrawObserver(WithdrawPresenter withdrawPresenter, ToastView toastView) {
        super(toastView, 0, 2, null);
        this.presenter = withdrawPresenter;
    }
}
