/*
 * Pairs a presenter that fetches stores for an adCode with a view that receives them as a list;
 * Presenter adds nothing and is another name for StoreListPresenter.
 */
package com.pellavan.master.contract;

import app.mvp.presenter.BasePresenter;
import app.ui.callback.ToastView;
import com.pellavan.master.data.entity.StoreInfo;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface StoreListContract {
    interface StoreListPresenter extends BasePresenter<StoreListView> {

        void getStores(@NotNull String adCode);
    }

    /** The name StoreListPresenter implements it under. */
    interface Presenter extends StoreListPresenter {
    }

    interface StoreListView extends ToastView {


        void showStores(@NotNull List<StoreInfo> list);
    }

}
