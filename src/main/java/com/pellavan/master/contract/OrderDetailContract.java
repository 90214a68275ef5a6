package com.pellavan.master.contract;

import app.mvp.presenter.BasePresenter;
import app.ui.callback.ToastView;
import com.pellavan.master.data.entity.ServeOrderDetail;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs the order-detail presenter with its view. BasePresenter is typed to OrderDetailView, so
 * the presenter can only attach to that view.
 */
public interface OrderDetailContract {


    interface OrderDetailPresenter extends BasePresenter<OrderDetailView> {

        void queryOrderDetail(@NotNull String orderNo);

        void confirmOrder(@NotNull String orderNo);
    }

    interface OrderDetailView extends ToastView {

        void showOrderDetail(@NotNull ServeOrderDetail entity);

        void onOrderConfirmed();
    }

    /** The screen's name for the view: it also answers a grab with confirmSuccess. */
    interface View extends OrderDetailView {

        void confirmSuccess();
    }

    /** The presenter's name for OrderDetailPresenter. */
    interface Presenter extends OrderDetailPresenter {
    }

}
