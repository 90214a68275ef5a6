/*
 * Handles the answer to the confirm-order request for OrderDetailPresenter. Only a success reaches
 * this class, and it forwards nothing from the body; the view hears only that the confirmation
 * went through.
 */
package com.pellavan.master.bankcard;

import app.ui.callback.ToastView;
import app.data.network.RequestSubscriber;

import com.common.basic.data.protocol.BaseOptional;
import com.pellavan.master.contract.OrderDetailContract;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Result handler for confirmOrder. The response body is ignored; success tells the view through
 * onOrderConfirmed(), which confirms the grab.
 */
public final class OrderConfirmObserver extends RequestSubscriber<BaseOptional<Object>> {
    /**
     * Kept so that each success can ask it for the view that is current then.
     */
    final OrderDetailPresenter presenter;

    OrderConfirmObserver(OrderDetailPresenter orderDetailPresenter, ToastView toastView) {
        super(toastView, 0, 2, null);
        this.presenter = orderDetailPresenter;
    }

    @Override
    public void onSuccess(@NotNull BaseOptional<Object> baseOptional) {
        // A null result stops here with an exception, before the view is called.
        Intrinsics.checkParameterIsNotNull(baseOptional, "result");
        // Looks the view up when the response arrives, so a view that has since detached is
        // skipped.
        OrderDetailContract.OrderDetailView view = OrderDetailPresenter.viewOf(this.presenter);
        if (view != null) {
            view.onOrderConfirmed();
        }
    }
}
