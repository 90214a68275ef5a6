/*
 * A message-list paging contract. getMessageType is the view's only addition and may return null,
 * so the presenter has to handle a missing type.
 */
package com.pellavan.master.contract;

import app.mvp.presenter.BaseListPresenter;
import app.ui.callback.PagedView;
import com.pellavan.master.data.entity.Message;

import org.jetbrains.annotations.Nullable;

/**
 * One page of system messages; the view tells which message type it lists.
 */
public interface MessageBusinessContract {

    interface MessageBusinessPresenter extends BaseListPresenter<Message, MessageBusinessView> {

    }

    interface MessageBusinessView extends PagedView<Message> {

        @Nullable
        String getMessageType();
    }

}
