/*
 * Passes a click on a store row's open control to the adapter's open callback, with the StoreInfo
 * bound to that row.
 */
package com.pellavan.master.ui.adapter;

import android.view.View;

import com.pellavan.master.data.entity.StoreInfo;

final class StoreOpenClickListener implements View.OnClickListener {
    final StoreAdapter.MyViewHolder holder;
    final StoreInfo info;

    @Override
    public final void onClick(View it) {
        // Reaches the adapter through the holder's storeAdapter field and reads the callback only
        // when clicked.
        this.holder.storeAdapter.getOnOpenClick().invoke(this.info);
    }

    StoreOpenClickListener(StoreAdapter.MyViewHolder holder, StoreInfo info) {
        this.holder = holder;
        this.info = info;
    }
}
