/*
 * Click handler for the front slot of the ID card. It sets the activity's side to 0 and then calls
 * IDAuthActivity.requestPermission.
 */
package com.pellavan.master.ui.activity;

import android.view.View;

final class IdAuthFrontListener implements View.OnClickListener {
    final IDAuthActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.setSide(0);
        IDAuthActivity.requestPermission(this.activity);
    }

    IdAuthFrontListener(IDAuthActivity iDAuthActivity) {
        this.activity = iDAuthActivity;
    }
}
