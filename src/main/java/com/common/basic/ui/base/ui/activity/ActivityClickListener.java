/*
 * Passes each click from whatever view it is registered on to the given activity's handleClick,
 * ignoring which view was clicked.
 */
package com.common.basic.ui.base.ui.activity;

import android.view.View;

final class ActivityClickListener implements View.OnClickListener {
    final BaseActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.handleClick();
    }

    ActivityClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }
}
