package com.pellavan.master.contract;

import app.mvp.presenter.BasePresenter;
import app.ui.callback.ToastView;
import com.common.basic.ui.base.view.BaseView;

/**
 * The presenter declares no methods of its own; the view adds only refreshPage.
 */
public interface WebContract {

    interface WebPresenter extends BasePresenter<View> {

    }

    interface View extends BaseView {
        void refreshPage();

    }

}
