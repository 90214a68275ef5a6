/*
 * Captures both sides of the ID card and passes each result to IdCardPresenter. A tap sets side,
 * which also switches progressListener's mode; then requestPermission, openImagePicker and the SDK
 * run in turn. onCardResult moves back to the main thread, picks that side's image and calls
 * checkIdCard. The presenter's answers come in through the IDAuthView callbacks, and each one is
 * posted to the main thread before any view changes.
 */
package com.pellavan.master.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.common.basic.data.event.MineEvent;
import com.karumi.dexter.Dexter;
import com.pellavan.master.R;
import com.pellavan.master.bankcard.IdCardPresenter;
import com.pellavan.master.contract.IDAuthContract;
import com.pellavan.master.di.component.DaggerActivityComponent;
import com.pellavan.master.di.module.ServiceModule;
import com.pellavan.master.ui.base.BaseMvpActivity;

import common.auth.sdk.core.upload.IdAuthProgressListener;

import idcard.cn.ocr.sdk.model.IdCardInfo;
import idcard.cn.ocr.sdk.model.OcrResult;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.anko.AsyncKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The ID-card check of an unverified master. Tapping a side asks for the camera and starts the
 * ID-card SDK for that side (IdAuthUploadAction); the side's result comes back through
 * IdAuthUploadCallback.onResult and goes to the presenter, which checks and uploads it. Confirm
 * sends the kept data for authentication.
 */
public final class IDAuthActivity extends BaseMvpActivity<IDAuthContract.IDAuthView, IdCardPresenter>
        implements IDAuthContract.IDAuthView {

    /** The OCR server's result code for a card that was read. */
    private static final int OCR_SUCCESS = 1001;

    /** Card mode 1 captures the front, 2 the back; flag 0 is portrait. */
    private final IdAuthProgressListener progressListener = new IdAuthProgressListener(1, 0);
    /**
     * Read when the result arrives, not when the capture started. Changing side mid-capture
     * therefore takes the image from the other half of the card info.
     */
    private int side;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_auth);
        setTitleText(getString(R.string.id_auth_title));
    }

    @Override
    public void initListener() {
        getCachedView(R.id.id_auth_front_img).setOnClickListener(new IdAuthFrontListener(this));
        getCachedView(R.id.id_auth_back_img).setOnClickListener(new IdAuthBackListener(this));
        getCachedView(R.id.id_auth_confirm).setOnClickListener(new IdAuthConfirmListener(this));
    }

    @Override
    protected void injectComponent() {
        DaggerActivityComponent.builder().activityComponent(getMActivityComponent()).serviceModule(new ServiceModule()).build().inject(this);
        // Attaching comes after inject, so the injected presenter is the one that receives this
        // view.
        getMPresenter().attachView(this);
    }

    @Nullable
    public final IdAuthProgressListener getProgressListener() {
        // The field is final, so every caller gets the same listener instance.
        return progressListener;
    }

    /** How many times the SDK was started from this screen. */
    public final int getRetryCount() {
        // The count is read from progressListener; nothing is counted in this activity itself.
        return progressListener.getRetryCount();
    }

    /** 0 front, 1 back: the side the next capture is for. */
    public final void setSide(int side) {
        this.side = side;
        // 0 maps to mode 1, and any other value maps to mode 2: setSide(1) gives 2, and so does
        // setSide(5).
        progressListener.setSetting(side == 0 ? 1 : 2);
    }

    @Nullable
    public final byte[] getImageData() {
        // The presenter owns the image bytes; this getter only forwards them.
        return getMPresenter().getImageData();
    }

    /** Asks for the camera; once granted, IdAuthPermissionListener opens the SDK. */
    public static final void requestPermission(@NotNull IDAuthActivity activity) {
        // check starts Dexter's permission flow, and the outcome goes to the listener built here.
        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new IdAuthPermissionListener(activity))
                .check();
    }

    /** Signs and starts the SDK's authorisation off the main thread. */
    public static final void openImagePicker(@NotNull IDAuthActivity activity) {
        // The action runs off the main thread, and onCardResult moves back to it by itself when a
        // result arrives.
        AsyncKt.doAsync(activity, null, new IdAuthUploadAction(activity));
    }

    /** A capture result handed back by the SDK: a read card is checked, anything else (a failed read too) shown. */
    final void onCardResult(@Nullable OcrResult result) {
        runOnUiThread(() -> {
            IdCardInfo info = result != null ? result.getCardInfo() : null;
            // Side 0 takes the front image and any other side takes the back image; a null result
            // or null card info gives a null image.
            byte[] image = info == null ? null : side == 0 ? info.getFrontImage() : info.getBackImage();
            // result cannot be null here: a null result makes image null, and the first test
            // short-circuits.
            if (image == null || result.getResultCode() != OCR_SUCCESS) {
                String message = result != null ? result.getResultMessage() : null;
                // With no message from the SDK, an empty string is shown.
                showMessage(message != null ? message : "");
                return;
            }
            getMPresenter().checkIdCard(image, info, side);
        });
    }

    /** The SDK reports from its own threads too, so the message is shown on the main thread. */
    @Override
    public void showMessage(@NotNull String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.showMessage(message);
        } else {
            runOnUiThread(() -> super.showMessage(message));
        }
    }

    @Override
    public void onIdCardSideChecked(@Nullable Integer side) {
        // The side comes from the presenter as it is and may be null; the runnable gets it
        // unchanged.
        runOnUiThread(new IdAuthImageUpdateRunnable(this, side));
    }

    @Override
    public void onUploadFailed() {
        runOnUiThread(new IdAuthResultRunnable(this));
    }

    @Override
    public void onTokenReceived() {
        // The event is posted before finish, so subscribers hear of the verification while this
        // screen is still open.
        EventBus.getDefault().post(new MineEvent(true));
        showMessage("实名认证成功");
        finish();
    }
}
