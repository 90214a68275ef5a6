/*
 * Click handler for the add-bank form. It reads the name, ID number and card number fields of the
 * owning AddBankActivity as text and passes them, in that order, to addBankCard on the activity's
 * presenter.
 */
package com.pellavan.master.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.pellavan.master.bankcard.CardVerifyPresenter;
import com.pellavan.master.R;

import kotlin.jvm.internal.Intrinsics;

final class AddBankSubmitListener implements View.OnClickListener {
    final AddBankActivity activity;

    @Override
    public final void onClick(View view) {
        CardVerifyPresenter presenter = this.activity.getPresenter();
        // Each field is looked up through the activity's view cache, and the Kotlin null check
        // throws at once if the id resolves to no view.
        EditText editText = (EditText) this.activity.getCachedView(R.id.add_bank_name);
        Intrinsics.checkExpressionValueIsNotNull(editText, "add_bank_name");
        String name = editText.getText().toString();
        EditText editText2 = (EditText) this.activity.getCachedView(R.id.add_bank_id_no);
        Intrinsics.checkExpressionValueIsNotNull(editText2, "add_bank_id_no");
        String idNo = editText2.getText().toString();
        EditText editText3 = (EditText) this.activity.getCachedView(R.id.add_bank_card_no);
        Intrinsics.checkExpressionValueIsNotNull(editText3, "add_bank_card_no");
        // The three values are passed as typed, with no trimming or checking in this listener.
        presenter.addBankCard(name, idNo, editText3.getText().toString());
    }

    AddBankSubmitListener(AddBankActivity addBankActivity) {
        this.activity = addBankActivity;
    }
}
