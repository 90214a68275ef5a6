package com.pellavan.master.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pellavan.master.R;
import com.pellavan.master.resources.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class WalletBankToggleListener implements View.OnClickListener {
    final WalletActivity walletActivity;

    @Override
    public final void onClick(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) this.walletActivity.getCachedView(ViewIds.wallet_bank_card_layout);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "wallet_bank_card_layout");
        if (constraintLayout.getVisibility() == 8) {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) this.walletActivity.getCachedView(ViewIds.wallet_bank_card_layout);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout2, "wallet_bank_card_layout");
            constraintLayout2.setVisibility(0);
            ((TextView) this.walletActivity.getCachedView(ViewIds.wallet_bank_layout)).setCompoundDrawablesWithIntrinsicBounds(null, null, this.walletActivity.getResources().getDrawable(R.drawable.arrow_down), null);
            return;
        }
        ((TextView) this.walletActivity.getCachedView(ViewIds.wallet_bank_layout)).setCompoundDrawablesWithIntrinsicBounds(null, null, this.walletActivity.getResources().getDrawable(R.drawable.arrow_right), null);
        ConstraintLayout constraintLayout3 = (ConstraintLayout) this.walletActivity.getCachedView(ViewIds.wallet_bank_card_layout);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout3, "wallet_bank_card_layout");
        constraintLayout3.setVisibility(8);
    }

    WalletBankToggleListener(WalletActivity walletActivity) {
        this.walletActivity = walletActivity;
    }
}
