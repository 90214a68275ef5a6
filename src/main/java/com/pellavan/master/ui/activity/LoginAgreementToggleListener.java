package com.pellavan.master.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.pellavan.master.R;

/**
 * Click handler that flips the activity's agreement flag and shows the matching image: the
 * selected icon when the flag is now on, the ebebeb_3 drawable when it is off.
 */
final class LoginAgreementToggleListener implements View.OnClickListener {
    final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.setAgreementChecked(!this.activity.isAgreementChecked());
        // The flag is read after it is written, so the image follows the new state. For example,
        // false becomes true and the selected icon is shown.
        if (this.activity.isAgreementChecked()) {
            ((ImageView) this.activity.getCachedView(R.id.login_agreement_img)).setImageResource(R.drawable.agreement_select_icon);
        } else {
            ((ImageView) this.activity.getCachedView(R.id.login_agreement_img)).setImageResource(R.drawable.ebebeb_3);
        }
    }

    LoginAgreementToggleListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
