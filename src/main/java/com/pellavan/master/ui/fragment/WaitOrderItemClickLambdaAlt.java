package com.pellavan.master.ui.fragment;

import androidx.fragment.app.FragmentActivity;

import com.pellavan.master.data.entity.ServeOrderInfo;
import com.pellavan.master.ui.activity.OrderDetailActivity;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Behaves exactly like WaitOrderItemClickLambda, so the two must be changed together.
 */
final class WaitOrderItemClickLambdaAlt extends Lambda implements kotlin.jvm.functions.Function1 {
    final WaitOrderFragment waitOrderFragment;

    public final void openOrderDetail(@org.jetbrains.annotations.NotNull ServeOrderInfo serveOrderInfo) {
        Intrinsics.checkParameterIsNotNull(serveOrderInfo, "it");
        // A detached fragment has no activity, so the click is ignored.
        FragmentActivity activity = this.waitOrderFragment.getActivity();
        if(activity != null) {
            // The record number is passed under the "orderNo" key.
            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(activity, OrderDetailActivity.class, new Pair[]{TuplesKt.to("orderNo", serveOrderInfo.getRecordNo())});
        }

    }

    @Override
    public Object invoke(Object o) {
        openOrderDetail((ServeOrderInfo) o);
        return Unit.INSTANCE;
    }

    WaitOrderItemClickLambdaAlt(WaitOrderFragment waitOrderFragment) {
        super(1);
        this.waitOrderFragment = waitOrderFragment;
    }
}
