/*
 * On click, passes index 0 to the item-click callback that MapListDialog.getOnItemClick returns
 * for the stored dialog.
 */
package com.pellavan.master.ui.widget;

import android.view.View;

final class FirstItemClickListener implements View.OnClickListener {
	final MapListDialog dialog;

	@Override
	public final void onClick(View it) {
		MapListDialog.getOnItemClick(this.dialog).invoke(Integer.valueOf(0));
	}

	FirstItemClickListener(MapListDialog dialog) {
		this.dialog = dialog;
	}
}
