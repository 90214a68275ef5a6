/*
 * Sets the calls between IDAuthActivity and IdCardPresenter. The activity hands each captured side
 * to checkIdCard. The presenter answers every upload with onIdCardSideChecked or onUploadFailed,
 * and doAuth ends in onTokenReceived.
 */
package com.pellavan.master.contract;

import app.mvp.presenter.BasePresenter;
import app.ui.callback.ToastView;

import idcard.cn.ocr.sdk.model.IdCardInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The ID-card check: the presenter checks a captured side, uploads its picture and sends the
 * card's data; the view hears when a side is uploaded, when an upload failed and when the master
 * is verified.
 */
public interface IDAuthContract {

    interface IDAuthPresenter extends BasePresenter<IDAuthView> {
        void doAuth();

        void getQiNiuIdToken();

        /**
         * Here side is a plain int from the activity, while onIdCardSideChecked hands a nullable
         * Integer back.
         */
        void checkIdCard(@NotNull byte[] image, @NotNull IdCardInfo idCardInfo, int side);
    }

    interface IDAuthView extends ToastView {
        /** The authentication went through and the verified user is saved. */
        void onTokenReceived();

        /** The picture of this side (0 front, else back) is uploaded. */
        void onIdCardSideChecked(@Nullable Integer side);

        void onUploadFailed();
    }
}
