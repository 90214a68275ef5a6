/*
 * Supplies the data source for a paged list of withdraw records. requestData overrides the
 * ListPresenterImpl hook and forwards the query map unchanged to MainService.listWithdrawRecords.
 * The list handling itself lives in the base class.
 */
package com.pellavan.master.bankcard;

import app.mvp.presenter.ListPresenterImpl;
import com.common.basic.data.protocol.BaseListInfo;
import com.pellavan.master.contract.WithdrawRecordContract;
import com.pellavan.master.data.entity.WithdrawRecord;
import com.pellavan.master.service.MainService;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class WithdrawRecordPresenter extends ListPresenterImpl<WithdrawRecord, BaseListInfo<WithdrawRecord>, WithdrawRecordContract.WithdrawRecordView>
        implements WithdrawRecordContract.WithdrawRecordPresenter {

    /**
     * Set by WithdrawRecordMembersInjector or setMainService. requestData and getMainService throw
     * UninitializedPropertyAccessException while it is null.
     */
    @Inject
    @NotNull
    public MainService mainService;

    @Inject
    public WithdrawRecordPresenter() {}

    public final void setMainService(@NotNull MainService mainService) {
        Intrinsics.checkParameterIsNotNull(mainService, "<set-?>");
        this.mainService = mainService;
    }

    @Override
    @NotNull
    public Observable<BaseListInfo<WithdrawRecord>> requestData(@NotNull HashMap<String, String> map) {
        // A null map throws here before the service is touched.
        Intrinsics.checkParameterIsNotNull(map, "map");
        MainService mainService = this.mainService;
        if (mainService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainService");
        }
        // The Observable is returned without being subscribed. Whoever calls requestData decides
        // when the request runs.
        return mainService.listWithdrawRecords(map);
    }

    @NotNull
    public final MainService getMainService() {
        MainService mainService = this.mainService;
        if (mainService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainService");
        }
        return mainService;
    }
}
