/*
 * Click handler for the withdraw entry. Without bank info it calls WalletActivity.loadBankInfo and
 * opens nothing. With bank info it opens WithdrawActivity with no extras.
 */
package com.pellavan.master.ui.activity;

import android.view.View;

import kotlin.Pair;
import org.jetbrains.anko.internals.AnkoInternals;

final class WalletWithdrawListener implements View.OnClickListener {
    final WalletActivity walletActivity;

    @Override
    public final void onClick(View view) {
        // Bank info is checked again on every click, so the outcome follows the wallet's current
        // state.
        if (this.walletActivity.getBankInfo() == null) {
            WalletActivity.loadBankInfo(this.walletActivity);
        } else {
            AnkoInternals.internalStartActivity(this.walletActivity, WithdrawActivity.class, new Pair[0]);
        }
    }

    WalletWithdrawListener(WalletActivity walletActivity) {
        this.walletActivity = walletActivity;
    }
}
