/*
 * Holds the MainService that the splash-screen presenter role works with. The service is written
 * into the public field after construction, through injection or setAppService. getAppService
 * throws if it is read before that happens.
 */
package com.pellavan.master.bankcard;

import app.mvp.presenter.BasePresenterImpl;

import com.pellavan.master.contract.SplashContract;
import com.pellavan.master.service.MainService;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AppPresenter extends BasePresenterImpl<SplashContract.SplashView> implements SplashContract.SplashPresenter {
    /**
     * Filled in by AppPresenter_MembersInjector.injectAppService right after the no-arg
     * constructor runs. It stays null on an instance built with newInstance() or the bare
     * constructor.
     */
    @NotNull
    @Inject
    public MainService appService;

    @Inject
    public AppPresenter() {
    }

    @NotNull
    public final MainService getAppService() {
        MainService mainService = this.appService;
        // A null field means injection has not run yet. This throws
        // UninitializedPropertyAccessException naming appService rather than returning null, so
        // the throw null after it is never reached.
        if (mainService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appService");
            throw null;
        }
        return mainService;
    }

    public final void setAppService(@NotNull MainService mainService) {
        // A null argument is rejected with an exception before the field changes.
        Intrinsics.checkParameterIsNotNull(mainService, "<set-?>");
        this.appService = mainService;
    }

    @Override
    public void installApkAnalysis() {
    }

    @Override
    public void loadSplashAd() {
    }
}
