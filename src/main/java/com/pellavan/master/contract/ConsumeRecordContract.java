/*
 * Links the expense-record list screen to a paging presenter. Both interfaces are empty markers,
 * so any change in their behaviour belongs in the base types.
 */
package com.pellavan.master.contract;

import app.mvp.presenter.BaseListPresenter;
import app.ui.callback.PagedView;
import com.pellavan.master.data.entity.ConsumeRecord;

public interface ConsumeRecordContract {
    /**
     * Adds no methods. The list and paging behaviour comes from BaseListPresenter and PagedView,
     * both typed to ConsumeRecord.
     */
    interface ConsumeRecordPresenter extends BaseListPresenter<ConsumeRecord, ConsumeRecordView> {

    }

    interface ConsumeRecordView extends PagedView<ConsumeRecord> {

    }

}
