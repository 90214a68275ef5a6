/*
 * A paging contract for service orders. The presenter adds nothing to BaseListPresenter, and the
 * view adds only getType, which must never return null.
 */
package com.pellavan.master.contract;

import app.mvp.presenter.BaseListPresenter;
import app.ui.callback.PagedView;
import com.pellavan.master.data.entity.ServeOrderInfo;
import org.jetbrains.annotations.NotNull;

public interface OrderContract {
    interface OrderPresenter extends BaseListPresenter<ServeOrderInfo, OrderView> {

    }

    /**
     * A page of service orders; getType is the list's status ("1" new, "2" to repair, "3" done).
     */
    interface OrderView extends PagedView<ServeOrderInfo> {
        @NotNull
        String getType();
    }
}
