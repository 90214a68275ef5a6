/*
 * Click handler that opens AddBankActivity for a result only while the wallet has no bank info.
 * Once bank info is set, the click does nothing.
 */
package com.pellavan.master.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

final class WalletAddBankListener implements View.OnClickListener {
    final WalletActivity walletActivity;

    @Override
    public final void onClick(View view) {
        if (this.walletActivity.getBankInfo() == null) {
            FragmentActivity fragmentActivity = this.walletActivity;
            // This uses the same request code as WalletAddBankAction, so both paths deliver their
            // results under one code.
            fragmentActivity.startActivityForResult(new Intent(fragmentActivity, AddBankActivity.class).setAction(null), WalletActivity.REQUEST_ADD_BANK, null);
        }
    }

    WalletAddBankListener(WalletActivity walletActivity) {
        this.walletActivity = walletActivity;
    }
}
