/*
 * Holds an injected MainService behind a getter that throws when the field is unset. Beyond that
 * field and its accessors, the presenter declares no request methods of its own.
 */
package com.pellavan.master.bankcard;

import app.mvp.presenter.BasePresenterImpl;

import com.pellavan.master.contract.MessageContract;
import com.pellavan.master.service.MainService;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ServiceBackedPresenter extends BasePresenterImpl<MessageContract.MessageView> implements MessageContract.MessagePresenter {
    /**
     * Assigned by ServiceBackedPresenter_MembersInjector after the no-arg constructor runs. Null
     * until then.
     */
    @NotNull
    @Inject
    public MainService mainService;

    @Inject
    public ServiceBackedPresenter() {
    }

    @NotNull
    public final MainService getMainService() {
        MainService mainService = this.mainService;
        // Throws UninitializedPropertyAccessException naming mainService if injection has not run
        // yet.
        if (mainService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainService");
            throw null;
        }
        return mainService;
    }

    public final void setMainService(@NotNull MainService mainService) {
        // A null argument throws before the field changes.
        Intrinsics.checkParameterIsNotNull(mainService, "<set-?>");
        this.mainService = mainService;
    }
}
