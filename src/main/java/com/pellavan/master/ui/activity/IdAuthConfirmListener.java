/*
 * Click handler that starts ID verification by calling doAuth on the IDAuthActivity's presenter;
 * the view argument is ignored.
 */
package com.pellavan.master.ui.activity;

import android.view.View;

final class IdAuthConfirmListener implements View.OnClickListener {
    final IDAuthActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.getPresenter().doAuth();
    }

    IdAuthConfirmListener(IDAuthActivity iDAuthActivity) {
        this.activity = iDAuthActivity;
    }
}
