/*
 * Click handler that opens RecordActivity with the int extra type set to 1, which RecordActivity
 * maps to the withdraw record list.
 */
package com.pellavan.master.ui.activity;

import android.view.View;

import kotlin.Pair;
import kotlin.TuplesKt;
import org.jetbrains.anko.internals.AnkoInternals;

final class WalletRecordListener implements View.OnClickListener {
    final WalletActivity walletActivity;

    @Override
    public final void onClick(View view) {
        // The value is boxed as an Integer so that RecordActivity's getIntExtra reads it.
        AnkoInternals.internalStartActivity(this.walletActivity, RecordActivity.class, new Pair[]{TuplesKt.to("type", Integer.valueOf(1))});
    }

    WalletRecordListener(WalletActivity walletActivity) {
        this.walletActivity = walletActivity;
    }
}
