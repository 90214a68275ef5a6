/*
 * Click listener that closes the agreement activity it was built with; that activity attaches it
 * to its back area.
 */
package com.megvii.faceidiol.sdk.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final UserAgreementActivity activity;

    FinishClickListener(UserAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
