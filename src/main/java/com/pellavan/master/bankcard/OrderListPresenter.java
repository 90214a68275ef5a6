/*
 * Supplies the request for one page of service orders. requestData copies a status code from the
 * attached view into the caller's map and returns MainService.listServeOrders for that map. The
 * mainService field must be injected first, or both requestData and getMainService throw.
 */
package com.pellavan.master.bankcard;

import app.mvp.presenter.ListPresenterImpl;

import com.common.basic.data.protocol.BaseListInfo;
import com.pellavan.master.contract.OrderContract;
import com.pellavan.master.data.entity.ServeOrderInfo;
import com.pellavan.master.service.MainService;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class OrderListPresenter extends ListPresenterImpl<ServeOrderInfo, BaseListInfo<ServeOrderInfo>, OrderContract.OrderView> implements OrderContract.OrderPresenter {
    /**
     * Set by OrderListPresenter_MembersInjector after construction and null before that.
     */
    @NotNull
    @Inject
    public MainService mainService;

    @Inject
    public OrderListPresenter() {
    }

    @NotNull
    public final MainService getMainService() {
        MainService mainService = this.mainService;
        // Throws UninitializedPropertyAccessException instead of returning null when injection has
        // not run.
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
    @NotNull
    public io.reactivex.Observable<BaseListInfo<ServeOrderInfo>> requestData(@NotNull HashMap<String, String> map) {
        // The map is changed in place, so the caller sees the status key afterwards.
        Intrinsics.checkParameterIsNotNull(map, "map");
        OrderContract.OrderView view = getView();
        String status = null;
        if (view != null) {
            status = view.getType();
        }
        // Falls back to "1" when no view is attached or the view's type is null. For example, a
        // detached view gives status=1.
        if (status == null) {
            status = "1";
        }
        // Replaces any status value the caller had already put in the map. Unlike the message
        // list, no clientType is added.
        map.put("status", status);
        MainService mainService = this.mainService;
        if (mainService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainService");
            throw null;
        }
        // The Observable is returned unsubscribed, so no request is sent until something
        // subscribes.
        return mainService.listServeOrders(map);
    }
}
