/*
 * Handles the reply to an order-detail request made by OrderDetailPresenter. When the detail
 * arrives it hands the detail to the presenter's current view, if one is attached.
 */
package com.pellavan.master.bankcard;

import app.ui.callback.ToastView;
import app.data.network.RequestSubscriber;

import com.pellavan.master.contract.OrderDetailContract;
import com.pellavan.master.data.entity.ServeOrderDetail;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class OrderDetailObserver extends RequestSubscriber<ServeOrderDetail> {
    final OrderDetailPresenter presenter;

    OrderDetailObserver(OrderDetailPresenter orderDetailPresenter, ToastView toastView) {
        super(toastView, 0, 2, null);
        this.presenter = orderDetailPresenter;
    }

    @Override
    public void onSuccess(@NotNull ServeOrderDetail serveOrderDetail) {
        // A null result throws before the view is looked up.
        Intrinsics.checkParameterIsNotNull(serveOrderDetail, "result");
        // The view is read when the reply arrives. A view detached since the request was made
        // gives null, and the detail is dropped.
        OrderDetailContract.OrderDetailView view = OrderDetailPresenter.viewOf(this.presenter);
        if (view != null) {
            view.showOrderDetail(serveOrderDetail);
        }
    }
}
