package com.pellavan.master.bankcard;

import app.data.network.RequestSubscriber;
import app.ui.callback.ToastView;
import com.pellavan.master.contract.WithdrawContract;
import com.pellavan.master.data.entity.BankInfo;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Loads the card used for withdrawal. Only the first card in the list is used.
 */
public final class WithdrawBankListObserver extends RequestSubscriber<List<BankInfo>> {
    final WithdrawPresenter presenter;

    @Override
    public void onNext(@NotNull List<BankInfo> result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        // With no card nothing is stored, and doWithdraw says "未获取到银行卡号". The id is
        // stored before the view is told, so doWithdraw can use it.
        if (result.isEmpty()) return;
        presenter.setBankCardId(result.get(0).getId());
        WithdrawContract.WithdrawView viewOf = WithdrawPresenter.viewOf(this.presenter);
        if (viewOf != null) {
            viewOf.showBankInfo(result.get(0));
        }
    }

    WithdrawBankListObserver(WithdrawPresenter withdrawPresenter, ToastView toastView) {
        super(toastView, 0, 2, null);
        this.presenter = withdrawPresenter;
    }
}
