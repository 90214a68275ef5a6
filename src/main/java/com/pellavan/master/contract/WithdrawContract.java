/*
 * Declares the withdraw screen's contract: the presenter submits an amount and loads bank cards,
 * and the view shows a single BankInfo and then the success.
 */
package com.pellavan.master.contract;

import app.mvp.presenter.BasePresenter;
import app.ui.callback.ToastView;
import com.pellavan.master.data.entity.BankInfo;

import org.jetbrains.annotations.NotNull;

public interface WithdrawContract {


    interface WithdrawPresenter extends BasePresenter<WithdrawView> {
        /**
         * The amount is passed as text, so any parsing or checking is left to the implementation.
         */
        void doWithdraw(@NotNull String money);

        void queryBankList();
    }

    interface WithdrawView extends ToastView {

        void showBankInfo(@NotNull BankInfo bankInfo);

        void onWithdrawSuccess();
    }

}
