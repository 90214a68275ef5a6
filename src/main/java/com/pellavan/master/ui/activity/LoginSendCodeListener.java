/*
 * Click handler that reads the phone field of LoginActivity as text and asks the presenter's
 * getCode to send a code to it.
 */
package com.pellavan.master.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.pellavan.master.bankcard.LoginPresenter;
import com.pellavan.master.R;

import kotlin.jvm.internal.Intrinsics;

final class LoginSendCodeListener implements View.OnClickListener {
    final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        LoginPresenter presenter = this.activity.getPresenter();
        EditText editText = (EditText) this.activity.getCachedView(R.id.login_phone_edit);
        // Throws at once if the phone field id resolves to no view.
        Intrinsics.checkExpressionValueIsNotNull(editText, "login_phone_edit");
        // The number is passed as typed, with no trimming or format check here.
        presenter.getCode(editText.getText().toString());
    }

    LoginSendCodeListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
