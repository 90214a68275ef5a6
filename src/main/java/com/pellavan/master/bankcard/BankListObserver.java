/*
 * Handles the reply to a bank-list request made for a BindCardPresenter. On success it passes the
 * list to that presenter's wallet view, if a view is attached.
 */
package com.pellavan.master.bankcard;

import app.ui.callback.ToastView;
import app.data.network.RequestSubscriber;

import com.pellavan.master.contract.WalletContract;
import com.pellavan.master.data.entity.BankInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BankListObserver extends RequestSubscriber<List<BankInfo>> {
    final BindCardPresenter presenter;

    BankListObserver(BindCardPresenter bindCardPresenter, ToastView toastView) {
        super(toastView, 0, 2, null);
        this.presenter = bindCardPresenter;
    }

    @Override
    public void onSuccess(@NotNull List<BankInfo> list) {
        // A null result throws here, before the view is looked up.
        Intrinsics.checkParameterIsNotNull(list, "result");
        // The view is looked up when the reply arrives, not when the request was made. If the view
        // was detached in the meantime this yields null, and the list is dropped without error.
        WalletContract.WalletView view = BindCardPresenter.viewOf(this.presenter);
        if (view != null) {
            view.showBankList(list);
        }
    }
}
