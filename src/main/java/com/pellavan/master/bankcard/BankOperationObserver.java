/*
 * Handles the reply to a bank-card operation made for a BindCardPresenter. On success it tells the
 * presenter's wallet view, if one is attached, that the operation succeeded.
 */
package com.pellavan.master.bankcard;

import app.ui.callback.ToastView;
import app.data.network.RequestSubscriber;

import com.common.basic.data.protocol.BaseOptional;
import com.pellavan.master.contract.WalletContract;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BankOperationObserver extends RequestSubscriber<BaseOptional<Object>> {
    final BindCardPresenter presenter;

    BankOperationObserver(BindCardPresenter bindCardPresenter, ToastView toastView) {
        super(toastView, 0, 2, null);
        this.presenter = bindCardPresenter;
    }

    @Override
    public void onSuccess(@NotNull BaseOptional<Object> baseOptional) {
        // A null result throws here, before the view is looked up.
        Intrinsics.checkParameterIsNotNull(baseOptional, "result");
        // The contents of the BaseOptional are never read. Any successful reply, including an
        // empty one, triggers the same onBankOperationSuccess callback.
        WalletContract.WalletView view = BindCardPresenter.viewOf(this.presenter);
        if (view != null) {
            view.onBankOperationSuccess();
        }
    }
}
