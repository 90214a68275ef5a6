/*
 * Declares the splash screen's presenter and view pair: the presenter loads a splash ad and runs
 * installApkAnalysis, and the view shows the resulting BannerInfo or toasts.
 */
package com.pellavan.master.contract;

import app.mvp.presenter.BasePresenter;
import app.ui.callback.ToastView;
import com.pellavan.master.data.entity.BannerInfo;

import org.jetbrains.annotations.NotNull;

public final class SplashContract {
    /**
     * Private so that this class only holds the two nested interfaces and is never instantiated.
     */
    private SplashContract() {
    }

    public interface SplashPresenter extends BasePresenter<SplashView> {
        void loadSplashAd();

        void installApkAnalysis();
    }

    public interface SplashView extends ToastView {


        void showBanner(@NotNull BannerInfo bannerInfo);
    }


}
