/*
 * Click handler that expands or collapses the bank card section of the wallet screen. When the
 * card layout is GONE it becomes visible and the header shows the down arrow. Otherwise the header
 * shows the right arrow and the layout is set to GONE.
 */
package com.pellavan.master.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pellavan.master.R;

import kotlin.jvm.internal.Intrinsics;

final class WalletBankToggleListener implements View.OnClickListener {
    final WalletActivity walletActivity;

    @Override
    public final void onClick(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) this.walletActivity.getCachedView(R.id.wallet_bank_card_layout);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "wallet_bank_card_layout");
        // Only GONE counts as collapsed; VISIBLE and INVISIBLE both take the collapse branch.
        if (constraintLayout.getVisibility() == View.GONE) {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) this.walletActivity.getCachedView(R.id.wallet_bank_card_layout);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout2, "wallet_bank_card_layout");
            constraintLayout2.setVisibility(View.VISIBLE);
            ((TextView) this.walletActivity.getCachedView(R.id.wallet_bank_layout)).setCompoundDrawablesWithIntrinsicBounds(null, null, this.walletActivity.getResources().getDrawable(R.drawable.arrow_down), null);
            return;
        }
        ((TextView) this.walletActivity.getCachedView(R.id.wallet_bank_layout)).setCompoundDrawablesWithIntrinsicBounds(null, null, this.walletActivity.getResources().getDrawable(R.drawable.arrow_right), null);
        ConstraintLayout constraintLayout3 = (ConstraintLayout) this.walletActivity.getCachedView(R.id.wallet_bank_card_layout);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout3, "wallet_bank_card_layout");
        // Collapsing uses GONE, which is the state the next click checks for, so repeated clicks
        // alternate.
        constraintLayout3.setVisibility(View.GONE);
    }

    WalletBankToggleListener(WalletActivity walletActivity) {
        this.walletActivity = walletActivity;
    }
}
