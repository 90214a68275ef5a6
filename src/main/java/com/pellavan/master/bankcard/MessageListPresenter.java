/*
 * Supplies the request for one page of messages. requestData takes the caller's parameter map and
 * adds a message type read from the attached view plus a fixed client type. It then returns
 * MainService.listMessages for that map. The mainService field is injected after construction and
 * must be set before requestData runs, or it throws.
 */
package com.pellavan.master.bankcard;

import app.mvp.presenter.ListPresenterImpl;

import com.common.basic.data.protocol.BaseListInfo;
import com.pellavan.master.contract.MessageBusinessContract;
import com.pellavan.master.data.entity.Message;
import com.pellavan.master.service.MainService;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MessageListPresenter extends ListPresenterImpl<Message, BaseListInfo<Message>, MessageBusinessContract.MessageBusinessView> implements MessageBusinessContract.MessageBusinessPresenter {
    /**
     * Set by MessageListPresenter_MembersInjector and null until then. Both getMainService and
     * requestData check it before use.
     */
    @NotNull
    @Inject
    public MainService mainService;

    @Inject
    public MessageListPresenter() {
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
    public io.reactivex.Observable<BaseListInfo<Message>> requestData(@NotNull HashMap<String, String> map) {
        // The map is changed in place, so the caller's map holds the added keys after this
        // returns.
        Intrinsics.checkParameterIsNotNull(map, "map");
        MessageBusinessContract.MessageBusinessView view = getView();
        String messageType = null;
        if (view != null) {
            messageType = view.getMessageType();
        }
        // Falls back to "1" when no view is attached or the view returns null. For example, a
        // detached view sends messageType=1.
        if (messageType == null) {
            messageType = "1";
        }
        // These two puts replace any messageType or clientType values the caller had already put
        // in the map.
        map.put("messageType", messageType);
        map.put("clientType", "2");
        MainService mainService = this.mainService;
        // The same uninitialized-field check as getMainService, repeated inline.
        if (mainService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainService");
            throw null;
        }
        // Returns the Observable unsubscribed; whoever subscribes to it decides when the request
        // runs.
        return mainService.listMessages(map);
    }
}
