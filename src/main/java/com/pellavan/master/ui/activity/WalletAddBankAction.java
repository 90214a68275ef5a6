/*
 * Kotlin lambda that opens AddBankActivity for a result, using request code
 * WalletActivity.REQUEST_ADD_BANK and no extras, so the result comes back to WalletActivity under
 * that code.
 */
package com.pellavan.master.ui.activity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.internals.AnkoInternals;

final class WalletAddBankAction extends Lambda implements Function0 {
    final WalletActivity walletActivity;

    public final void startAddBankActivity() {
        AnkoInternals.internalStartActivityForResult(this.walletActivity, AddBankActivity.class, WalletActivity.REQUEST_ADD_BANK, new Pair[0]);
    }

    WalletAddBankAction(WalletActivity walletActivity) {
        super(0);
        this.walletActivity = walletActivity;
    }

    /**
     * Function0 bridge that starts the screen and returns Unit.
     */
    @Override
    public Object invoke() {
        startAddBankActivity();
        return Unit.INSTANCE;
    }
}
