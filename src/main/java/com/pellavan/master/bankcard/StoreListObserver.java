/*
 * Handles the reply to a store-list request made by StoreListPresenter. On success it passes the
 * stores to the presenter's current view, if one is attached.
 */
package com.pellavan.master.bankcard;

import app.ui.callback.ToastView;
import app.data.network.RequestSubscriber;

import com.pellavan.master.contract.StoreListContract;
import com.pellavan.master.data.entity.StoreInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class StoreListObserver extends RequestSubscriber<List<StoreInfo>> {
    final StoreListPresenter presenter;

    StoreListObserver(StoreListPresenter storeListPresenter, ToastView toastView) {
        super(toastView, 0, 2, null);
        this.presenter = storeListPresenter;
    }

    @Override
    public void onSuccess(@NotNull List<StoreInfo> list) {
        // A null result throws here, before the view is looked up.
        Intrinsics.checkParameterIsNotNull(list, "result");
        // The view is read when the reply arrives. If it was detached since the request started,
        // this returns null and the list is dropped.
        StoreListContract.StoreListView view = StoreListPresenter.viewOf(this.presenter);
        if (view != null) {
            view.showStores(list);
        }
    }
}
