/*
 * Declares the wallet screen's contract: the presenter loads user info and the bank-card list and
 * deletes a card by its number, and the view shows each result.
 */
package com.pellavan.master.contract;

import app.mvp.presenter.BasePresenter;
import app.ui.callback.ToastView;
import com.pellavan.master.data.entity.BankInfo;
import com.pellavan.master.data.entity.UserInfo;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface WalletContract {


    interface WalletPresenter extends BasePresenter<WalletView> {
        void deleteBankCard(@NotNull String bankCardNo);

        void queryUserInfo();

        void queryBankList();
    }

    interface WalletView extends ToastView {

        void showUserInfo(@NotNull UserInfo userInfo);

        void showBankList(@NotNull List<BankInfo> list);

        /**
         * The only success callback here, so deleteBankCard has no result hook other than this
         * one.
         */
        void onBankOperationSuccess();
    }

}
