/*
 * Forwards a click on a serve-order row's action control to the adapter's action callback, passing
 * the ServeOrderInfo captured when this listener was built.
 */
package com.pellavan.master.ui.adapter;

import android.view.View;

import com.pellavan.master.data.entity.ServeOrderInfo;

final class ServeOrderActionClickListener implements View.OnClickListener {
    final ServeOrderAdapter adapter;
    final View view;
    final ServeOrderInfo info;

    @Override
    public final void onClick(View it) {
        // The callback is read from the adapter on each click, so a callback set after binding
        // still gets the event.
        this.adapter.getOnActionClick().invoke(this.info);
    }

    ServeOrderActionClickListener(ServeOrderAdapter adapter, View view, ServeOrderInfo info) {
        this.adapter = adapter;
        this.view = view;
        this.info = info;
    }
}
