/*
 * Links AddBankActivity with its presenter. The view passes three strings, any of them possibly
 * null, to addBankCard, and its only callback beyond ToastView is onAddBankSuccess.
 */
package com.pellavan.master.contract;

import app.mvp.presenter.BasePresenter;
import app.ui.callback.ToastView;

import org.jetbrains.annotations.Nullable;

/**
 * Adding a bank card: the presenter checks the three fields and sends them; the view hears of the
 * success.
 */
public interface AddBankContract {

    interface AddBankPresenter extends BasePresenter<AddBankView> {
        void addBankCard(@Nullable String name, @Nullable String idNo, @Nullable String bankCardNo);
    }

    interface AddBankView extends ToastView {

        void onAddBankSuccess();
    }

}
