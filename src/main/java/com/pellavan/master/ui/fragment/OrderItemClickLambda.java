/*
 * One-argument Kotlin function bound to an OrderFragment. Given a ServeOrderInfo, it opens
 * OrderDetailActivity with the order's record number as the "orderNo" extra. invoke casts its
 * argument and delegates to openOrderDetail.
 */
package com.pellavan.master.ui.fragment;

import androidx.fragment.app.FragmentActivity;

import com.pellavan.master.data.entity.ServeOrderInfo;
import com.pellavan.master.ui.activity.OrderDetailActivity;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class OrderItemClickLambda extends Lambda implements kotlin.jvm.functions.Function1 {
    final OrderFragment orderFragment;

    public final void openOrderDetail(@org.jetbrains.annotations.NotNull ServeOrderInfo serveOrderInfo) {
        // Throws at once for a null item, in line with the NotNull annotation.
        Intrinsics.checkParameterIsNotNull(serveOrderInfo, "it");
        FragmentActivity activity = this.orderFragment.getActivity();
        // getActivity() is null while the fragment is not attached; the click is then ignored
        // instead of starting an activity.
        if(activity != null) {
            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(activity, OrderDetailActivity.class, new Pair[]{TuplesKt.to("orderNo", serveOrderInfo.getRecordNo())});
        }

    }

    @Override
    public Object invoke(Object o) {
        openOrderDetail((ServeOrderInfo) o);
        return Unit.INSTANCE;
    }

    OrderItemClickLambda(OrderFragment orderFragment) {
        super(1);
        this.orderFragment = orderFragment;
    }
}
