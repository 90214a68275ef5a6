package com.pellavan.master.contract;

import app.mvp.presenter.BasePresenter;
import app.ui.callback.ToastView;

/**
 * Neither side declares its own methods. Only the generic types link the two.
 */
public interface WebContract {

    interface WebPresenter extends BasePresenter<WebView2> {

    }

    interface WebView2 extends ToastView {

    }

}
