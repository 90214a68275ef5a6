/*
 * Handles the reply to the bind request sent by CardVerifyPresenter.addBankCard and reports
 * success to that presenter's view; the reply's content is never read.
 */
package com.pellavan.master.bankcard;

import app.data.network.RequestSubscriber;
import app.ui.callback.ToastView;
import com.common.basic.data.protocol.BaseOptional;
import com.pellavan.master.contract.AddBankContract;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class BindCardObserver extends RequestSubscriber<BaseOptional < Object >> {
    final CardVerifyPresenter presenter;

    @Override
    public void onNext(@NotNull BaseOptional<Object> result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        // The view is looked up on delivery, so a view that detached meanwhile gives null and the
        // success call is skipped.
        AddBankContract.AddBankView viewOf = CardVerifyPresenter.viewOf(this.presenter);
        if (viewOf != null) {
            viewOf.onAddBankSuccess();
        }
    }

    BindCardObserver(CardVerifyPresenter cardVerifyPresenter, ToastView toastView) {
        super(toastView, 0, 2, null);
        this.presenter = cardVerifyPresenter;
    }
}
