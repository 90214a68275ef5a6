/*
 * Login button handler. Only when the agreement box is checked does it read the phone and code
 * fields and call doLogin on the presenter. Otherwise it shows a message on the activity and sends
 * nothing.
 */
package com.pellavan.master.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.pellavan.master.bankcard.LoginPresenter;
import com.pellavan.master.R;

import kotlin.jvm.internal.Intrinsics;

final class LoginSubmitListener implements View.OnClickListener {
    final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        // The agreement flag gates the request, so no login call reaches the presenter while it is
        // false.
        if (this.activity.isAgreementChecked()) {
            LoginPresenter presenter = this.activity.getPresenter();
            EditText editText = (EditText) this.activity.getCachedView(R.id.login_phone_edit);
            Intrinsics.checkExpressionValueIsNotNull(editText, "login_phone_edit");
            String phone = editText.getText().toString();
            EditText editText2 = (EditText) this.activity.getCachedView(R.id.login_code_edit);
            Intrinsics.checkExpressionValueIsNotNull(editText2, "login_code_edit");
            // Phone first, then code, both as typed text.
            presenter.doLogin(phone, editText2.getText().toString());
            return;
        }
        this.activity.showMessage("请先勾选同意协议");
    }

    LoginSubmitListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
