package com.pellavan.master.ui.fragment;

import androidx.fragment.app.FragmentActivity;

import com.pellavan.master.data.entity.ServeOrderInfo;
import com.pellavan.master.ui.activity.OrderDetailActivity;

import g.G;
import g.aa;
import g.l.b.I;
import g.l.b.J;
import g.va;

/**
 * Item-click callback for WaitOrderFragment that opens the order detail screen for the tapped
 * order.
 */
final class WaitOrderItemClickLambda extends J implements g.l.a.l_2 {
    final WaitOrderFragment waitOrderFragment;

    public final void openOrderDetail(@l.d.a.d_2 ServeOrderInfo serveOrderInfo) {
        I.f((Object)serveOrderInfo, "it");
        // A detached fragment has no activity, so the click is ignored.
        FragmentActivity activity = this.waitOrderFragment.getActivity();
        if(activity != null) {
            // The record number is passed under the "orderNo" key.
            org.jetbrains.anko.e.a_2.b(activity, OrderDetailActivity.class, new G[]{aa.a("orderNo", serveOrderInfo.getRecordNo())});
        }

    }

    @Override
    public Object invoke(Object o) {
        openOrderDetail((ServeOrderInfo) o);
        return va.a;
    }

    WaitOrderItemClickLambda(WaitOrderFragment waitOrder) {
        super(1);
        this.waitOrderFragment = waitOrder;
    }
}
