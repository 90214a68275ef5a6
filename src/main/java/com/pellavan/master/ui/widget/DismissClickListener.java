/*
 * Closes the MapListDialog it was built with whenever the view it is attached to is clicked.
 */
package com.pellavan.master.ui.widget;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final MapListDialog dialog;

	@Override
	public final void onClick(View it) {
		this.dialog.dismiss();
	}

	DismissClickListener(MapListDialog dialog) {
		this.dialog = dialog;
	}
}
