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
 * Item-click callback for OrderFragment that opens the order detail screen for the tapped order.
 */
final class OrderItemClickLambda extends J implements g.l.a.l_2 {
    final OrderFragment orderFragment;

    public final void openOrderDetail(@l.d.a.d_2 ServeOrderInfo serveOrderInfo) {
        I.f((Object)serveOrderInfo, "it");
        FragmentActivity activity = this.orderFragment.getActivity();
        // A detached fragment has no activity, so a late click is dropped.
        if(activity != null) {
            // Passes the record number under the "orderNo" key.
            org.jetbrains.anko.e.a_2.b(activity, OrderDetailActivity.class, new G[]{aa.a("orderNo", serveOrderInfo.getRecordNo())});
        }

    }

    @Override
    public Object invoke(Object o) {
        openOrderDetail((ServeOrderInfo) o);
        return va.a;
    }

    OrderItemClickLambda(OrderFragment order) {
        super(1);
        this.orderFragment = order;
    }
}
