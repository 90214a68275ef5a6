/*
 * Sends two order requests, one to load a detail and one to confirm, each for an order number,
 * through the injected MainService. Each request is subscribed with subscribeOnMain to its
 * observer, and the resulting disposable is handed to addDisposable. Every observer takes the view
 * current at request time as its ToastView. It reads the presenter's view again through viewOf
 * when the reply arrives, so a later change to the view affects where results land.
 */
package com.pellavan.master.bankcard;

import app.money.AndroidUtilsKt;
import app.mvp.presenter.BasePresenterImpl;

import com.pellavan.master.contract.OrderDetailContract;
import com.pellavan.master.service.MainService;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Loads and confirms service orders. Responses go to OrderDetailObserver and OrderConfirmObserver,
 * which reach the view through viewOf.
 */
public final class OrderDetailPresenter extends BasePresenterImpl<OrderDetailContract.OrderDetailView> implements OrderDetailContract.Presenter {
    /**
     * Null until OrderDetailPresenter_MembersInjector sets it. Both request methods throw if it is
     * still null.
     */
    @NotNull
    @Inject
    public MainService mainService;

    @Inject
    public OrderDetailPresenter() {
    }

    // Lets the request callbacks reach the presenter's view.
    public static final OrderDetailContract.OrderDetailView viewOf(OrderDetailPresenter presenter) {
        return presenter.getView();
    }

    /**
     * Replaces the presenter's view through setView, so results of requests still in flight go to
     * the new view.
     */
    public static final void setViewOf(OrderDetailPresenter presenter, OrderDetailContract.OrderDetailView view) {
        presenter.setView(view);
    }

    @NotNull
    public final MainService getMainService() {
        MainService mainService = this.mainService;
        // Throws UninitializedPropertyAccessException rather than returning null before injection.
        if (mainService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainService");
            throw null;
        }
        return mainService;
    }

    public final void setMainService(@NotNull MainService mainService) {
        Intrinsics.checkParameterIsNotNull(mainService, "<set-?>");
        this.mainService = mainService;
    }

    @Override
    public void queryOrderDetail(@NotNull String orderNo) {
        // A null orderNo throws before any request is built.
        Intrinsics.checkParameterIsNotNull(orderNo, "orderNo");
        MainService mainService = this.mainService;
        if (mainService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainService");
            throw null;
        }
        // getView() is read now and becomes the observer's ToastView. The detail itself is later
        // sent to whatever view viewOf returns at that time.
        addDisposable(AndroidUtilsKt.subscribeOnMain(mainService.getServeOrderDetail(orderNo), new OrderDetailObserver(this, getView())));
    }

    @Override
    public void confirmOrder(@NotNull String orderNo) {
        Intrinsics.checkParameterIsNotNull(orderNo, "orderNo");
        MainService mainService = this.mainService;
        if (mainService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainService");
            throw null;
        }
        // Same pattern as queryOrderDetail, but it calls grabServiceApplication and routes the
        // reply to OrderConfirmObserver.
        addDisposable(AndroidUtilsKt.subscribeOnMain(mainService.grabServiceApplication(orderNo), new OrderConfirmObserver(this, getView())));
    }
}
