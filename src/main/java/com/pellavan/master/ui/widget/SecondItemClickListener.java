/*
 * On click, passes index 1 to the item-click callback that MapListDialog.getOnItemClick returns
 * for the stored dialog.
 */
package com.pellavan.master.ui.widget;

import android.view.View;

final class SecondItemClickListener implements View.OnClickListener {
	final MapListDialog dialog;

	@Override
	public final void onClick(View it) {
		MapListDialog.getOnItemClick(this.dialog).invoke(Integer.valueOf(1));
	}

	SecondItemClickListener(MapListDialog dialog) {
		this.dialog = dialog;
	}
}
