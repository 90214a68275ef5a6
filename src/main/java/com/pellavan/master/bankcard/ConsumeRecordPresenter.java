/*
 * Supplies the data source for a consumption-record list. requestData overrides ListPresenterImpl
 * and passes its map of string parameters unchanged to MainService.listConsumeRecords, which
 * yields BaseListInfo of ConsumeRecord. mainService must be injected before the first request.
 */
package com.pellavan.master.bankcard;

import app.mvp.presenter.ListPresenterImpl;
import com.common.basic.data.protocol.BaseListInfo;
import com.pellavan.master.contract.ConsumeRecordContract;
import com.pellavan.master.data.entity.ConsumeRecord;
import com.pellavan.master.service.MainService;
import java.util.HashMap;
import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ConsumeRecordPresenter extends ListPresenterImpl<ConsumeRecord, BaseListInfo<ConsumeRecord>, ConsumeRecordContract.ConsumeRecordView> implements ConsumeRecordContract.ConsumeRecordPresenter {

    @NotNull
    @Inject
    public MainService mainService;

    @Inject
    public ConsumeRecordPresenter() {
    }

    @NotNull
    public final MainService getMainService() {
        MainService mainService = this.mainService;
        if (mainService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainService");
        }
        return mainService;
    }

    public final void setMainService(@NotNull MainService mainService) {
        Intrinsics.checkParameterIsNotNull(mainService, "<set-?>");
        this.mainService = mainService;
    }

    @Override
    @NotNull
    public io.reactivex.Observable<BaseListInfo<ConsumeRecord>> requestData(@NotNull HashMap<String, String> map) {
        // A null map throws here, before the service is touched.
        Intrinsics.checkParameterIsNotNull(map, "map");
        // Repeats the getMainService check inline, so an uninjected field throws
        // UninitializedPropertyAccessException rather than a NullPointerException from the call
        // below.
        MainService mainService = this.mainService;
        if (mainService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainService");
        }
        return mainService.listConsumeRecords(map);
    }
}
