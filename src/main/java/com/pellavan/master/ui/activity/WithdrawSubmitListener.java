/*
 * Withdraw button handler. When WithdrawActivity.checkWithdrawAmount accepts the activity's state,
 * it reads the amount field and passes it to the presenter's doWithdraw. When the check fails,
 * nothing more happens here.
 */
package com.pellavan.master.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.pellavan.master.bankcard.WithdrawPresenter;
import com.pellavan.master.R;

import kotlin.jvm.internal.Intrinsics;

final class WithdrawSubmitListener implements View.OnClickListener {
    final WithdrawActivity withdrawActivity;

    @Override
    public final void onClick(View view) {
        // The check runs first, so no request reaches the presenter when it returns false.
        if (WithdrawActivity.checkWithdrawAmount(this.withdrawActivity)) {
            WithdrawPresenter presenter = this.withdrawActivity.getPresenter();
            EditText editText = (EditText) this.withdrawActivity.getCachedView(R.id.withdraw_money_edit);
            Intrinsics.checkExpressionValueIsNotNull(editText, "withdraw_money_edit");
            // The amount is passed as typed text, with no parsing in this listener.
            presenter.doWithdraw(editText.getText().toString());
        }
    }

    WithdrawSubmitListener(WithdrawActivity withdrawActivity) {
        this.withdrawActivity = withdrawActivity;
    }
}
