/*
 * Two empty marker interfaces: only what BasePresenter and ToastView bring applies to the message
 * host screen.
 */
package com.pellavan.master.contract;

import app.mvp.presenter.BasePresenter;
import app.ui.callback.ToastView;

/**
 * The message screen, which hosts the message list pages; it makes no requests of its own.
 */
public interface MessageContract {

    interface MessagePresenter extends BasePresenter<MessageView> {

    }

    interface MessageView extends ToastView {

    }

}
