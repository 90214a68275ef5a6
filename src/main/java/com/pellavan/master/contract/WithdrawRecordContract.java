/*
 * Binds withdraw records to the shared paged-list presenter and view types, and neither interface
 * adds methods of its own.
 */
package com.pellavan.master.contract;

import app.mvp.presenter.BaseListPresenter;
import app.ui.callback.PagedView;
import com.pellavan.master.data.entity.WithdrawRecord;

public interface WithdrawRecordContract {
    /**
     * Uses WithdrawRecord as its item type, the same type the view's PagedView uses.
     */
    interface WithdrawRecordPresenter extends BaseListPresenter<WithdrawRecord, WithdrawRecordView> {

    }

    interface WithdrawRecordView extends PagedView<WithdrawRecord> {

    }

}
