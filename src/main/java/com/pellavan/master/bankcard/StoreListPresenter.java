/*
 * Loads stores for a given adCode through the injected MainService. The request is subscribed with
 * subscribeOnMain to a StoreListObserver, and the result is passed to addDisposable. The observer
 * receives the view current at request time as its ToastView. It delivers the list to the view
 * returned by viewOf when the reply arrives.
 */
package com.pellavan.master.bankcard;

import app.money.AndroidUtilsKt;
import app.mvp.presenter.BasePresenterImpl;

import com.pellavan.master.contract.StoreListContract;
import com.pellavan.master.service.MainService;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class StoreListPresenter extends BasePresenterImpl<StoreListContract.StoreListView> implements StoreListContract.Presenter {
    /**
     * Null until StoreListPresenter_MembersInjector sets it. getStores throws while it is still
     * null.
     */
    @NotNull
    @Inject
    public MainService mainService;

    @Inject
    public StoreListPresenter() {
    }

    // Lets the request callbacks reach the presenter's view.
    public static final StoreListContract.StoreListView viewOf(StoreListPresenter presenter) {
        return presenter.getView();
    }

    /**
     * Swaps the view through setView, so replies still in flight are shown on the new view.
     */
    public static final void setViewOf(StoreListPresenter presenter, StoreListContract.StoreListView view) {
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
    public void getStores(@NotNull String adCode) {
        // A null adCode throws before any request is made.
        Intrinsics.checkParameterIsNotNull(adCode, "adCode");
        MainService mainService = this.mainService;
        if (mainService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainService");
            throw null;
        }
        // getView() is captured now for status messages, while the store list later goes to
        // whatever view viewOf returns.
        addDisposable(AndroidUtilsKt.subscribeOnMain(mainService.listStores(adCode), new StoreListObserver(this, getView())));
    }
}
