/*
 * Sends the unbind request for the wallet's stored card when its unbind button is tapped.
 */
package com.pellavan.master.ui.activity;

import android.view.View;

import com.pellavan.master.bankcard.BindCardPresenter;
import com.pellavan.master.data.entity.BankInfo;

final class WalletUnbindCardListener implements View.OnClickListener {
    final WalletActivity walletActivity;

    @Override
    public final void onClick(View view) {
        BindCardPresenter presenter = this.walletActivity.getPresenter();
        BankInfo bankInfo = this.walletActivity.getBankInfo();
        String bankCardNo;
        // With no stored card, or a card without a number, the request goes out with an empty card
        // number.
        if (bankInfo == null || (bankCardNo = bankInfo.getBankCardNo()) == null) {
            bankCardNo = "";
        }
        presenter.deleteBankCard(bankCardNo);
    }

    WalletUnbindCardListener(WalletActivity walletActivity) {
        this.walletActivity = walletActivity;
    }
}
