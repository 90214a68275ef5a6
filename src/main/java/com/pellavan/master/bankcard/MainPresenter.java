/*
 * Presenter for a web screen that only holds an injected MainService. It makes no requests itself
 * and exposes the service through getMainService and setMainService.
 */
package com.pellavan.master.bankcard;

import app.mvp.presenter.BasePresenterImpl;
import com.pellavan.master.contract.WebContract;
import com.pellavan.master.service.MainService;
import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class MainPresenter extends BasePresenterImpl<WebContract.View> implements WebContract.WebPresenter {

    @NotNull
    @Inject
    public MainService mainService;

    @Inject
    public MainPresenter() {
    }

    @NotNull
    public final MainService getMainService() {
        // When read before injection, this throws UninitializedPropertyAccessException naming
        // mainService instead of returning null.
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
}
