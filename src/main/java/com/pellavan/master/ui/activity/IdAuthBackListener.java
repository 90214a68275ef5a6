/*
 * Click handler for the back slot of the ID card. It sets the activity's side to 1 and then calls
 * IDAuthActivity.requestPermission.
 */
package com.pellavan.master.ui.activity;

import android.view.View;

final class IdAuthBackListener implements View.OnClickListener {
    final IDAuthActivity activity;

    @Override
    public final void onClick(View view) {
        // The side is set before the request, so it is already in place when the flow continues.
        this.activity.setSide(1);
        IDAuthActivity.requestPermission(this.activity);
    }

    IdAuthBackListener(IDAuthActivity iDAuthActivity) {
        this.activity = iDAuthActivity;
    }
}
