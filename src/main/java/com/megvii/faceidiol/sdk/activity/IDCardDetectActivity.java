/*
 * Runs a camera screen that captures one or both sides of an ID card, checks preview frames for
 * quality on a worker thread, and sends the accepted images for OCR. Preview frames go into a
 * one-slot queue only while detecting is true. DetectThread takes each frame, rotates it, runs the
 * quality assessment for cardSide within detectRect, stores a JPEG for that side when the frame
 * passes, and posts the next step to the UI thread. cardMode picks the flow: mode 0 takes the
 * front and then the back, and any other mode takes a single side; after the last side,
 * onCaptureComplete stops the worker and schedules the upload. uploadCardImages calls the OCR API,
 * and parseOcrResult turns the response JSON into an OcrResult with the captured images attached.
 * The flags detecting and resultSent, and the worker's captured and finished flags, are shared
 * between the UI and worker threads: they decide which frames are used and whether onPause sends
 * the user to LoadingActivity.
 */
package com.megvii.faceidiol.sdk.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.megvii.faceidiol.sdk.util.AppConfig;
import com.megvii.faceidiol.sdk.util.FileUtils;
import com.megvii.faceidiol.sdk.util.FrameConverter;
import com.megvii.faceidiol.sdk.util.ImageUtils;
import com.megvii.faceidiol.sdk.util.Logger;
import com.megvii.faceidiol.sdk.util.ScreenUtils;
import com.megvii.faceidiol.sdk.util.StatusBarUtils;
import com.megvii.faceidiol.sdk.util.ThemeUtils;
import com.megvii.faceidiol.sdk.util.Tracker;
import com.megvii.faceidiol.sdk.view.CheckMarkView;
import com.megvii.faceidiol.sdk.view.IDCardGuide;
import com.megvii.faceidiol.sdk.view.IDCardGuideH;

import idcard.cn.ocr.sdk.R;
import app.auth.model.AuthError;
import idcard.cn.ocr.sdk.model.IdCardInfo;
import common.auth.sdk.core.upload.IdCardUploader;
import idcard.cn.ocr.sdk.model.Legality;
import idcard.cn.ocr.sdk.model.OcrField;
import idcard.cn.ocr.sdk.model.OcrResult;
import app.auth.net.IdCardApi;
import app.auth.net.NetworkUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives camera preview frames, TextureView surface events, clicks on its own views and dialog
 * buttons, and step codes through onStepFinished.
 */
public class IDCardDetectActivity extends Activity
        implements Camera.PreviewCallback, TextureView.SurfaceTextureListener,
        View.OnClickListener, idcard.cn.ocr.sdk.listener.OnStepFinishedListener {
    /**
     * onClick dismisses this dialog, when non-null, before acting on its exit or retry button.
     */
    AlertDialog exitDialog;
    private RelativeLayout backLayout;
    private RelativeLayout backLayoutH;
    /**
     * Region passed to the quality check with every frame, read on the worker thread.
     */
    Rect detectRect;
    /**
     * Cropped card image taken from qualityResult when the back side passes in two-side mode.
     */
    private Bitmap cardBitmap;
    private TextView bgIconText;
    private TextView tipsText;
    private TextView tipsDetailText;
    private TextView tipsTextH;
    private TextView tipsDetailTextH;
    private ImageView bottomLogoViewH;
    private TextureView cameraTextureView;
    private RelativeLayout tipsLayout;
    private RelativeLayout titleBarLayout;
    private RelativeLayout titleBarLayoutH;
    LinearLayout successLayout;
    CheckMarkView checkMarkView;
    private TextView successTipsOne;
    private TextView successTipsTwo;
    private ImageView cardImageView;
    ProgressBar loadingBar;
    private ValueAnimator scanAnimator;
    private ValueAnimator fadeAnimator;
    IDCardGuide guideView;
    IDCardGuideH guideViewH;
    /**
     * Set once in onCreate from AppConfig. It picks which view of each portrait/landscape pair is
     * shown and updated, and whether frame dimensions are swapped after rotation.
     */
    boolean isPortrait;
    com.megvii.faceidiol.sdk.util.CameraHelper cameraHelper;
    /**
     * True only between a successful camera open in onSurfaceTextureAvailable and
     * onSurfaceTextureDestroyed; bindPreviewTexture does nothing while it is false.
     */
    private boolean surfaceReady = false;
    String sessionId;
    com.megvii.faceidiol.sdk.util.ErrorReporter errorReporter;
    com.megvii.faceidiol.sdk.util.ToastHelper toastHelper;
    /**
     * Created in initViews with capacity 1, so at most one frame waits for the worker; offer drops
     * any frame that arrives while one is already pending.
     */
    private BlockingQueue<byte[]> frameQueue;
    /**
     * Replaced by a new object when the old thread has exited, because a Thread can be started
     * only once.
     */
    private DetectThread detectThread = null;
    /**
     * Built and initialised in initViews, used for checks only on the worker thread, and released
     * in onDestroy after that thread has been joined.
     */
    private com.megvii.idcardquality.IDCardQualityAssessment detector = null;
    /**
     * Gate for queuing frames and for running the quality check. startDetection,
     * enterDetectionState and setDetectEnabled(true) set it true; only setDetectEnabled(false)
     * sets it false.
     */
    boolean detecting = false;
    /**
     * Set when the screen ends through exitToLoading or either finish method; onPause reads it so
     * a screen that already has an outcome is not redirected again.
     */
    boolean resultSent = false;
    long detectStartTime;
    /**
     * Delay before HideViewRunnable runs in onStepFinished(200); initViews sets 1500 ms for
     * two-side mode and 100 ms otherwise.
     */
    long retryDelay = 1500;
    /**
     * Last frame rotated by the worker, laid out as previewWidth by previewHeight.
     */
    private byte[] frameData = null;
    /**
     * JPEG of the accepted back-side frame; null until that side is captured, and passed unchanged
     * to the OCR request.
     */
    private byte[] backImageData;
    /**
     * JPEG of the accepted front-side frame; also the image cropCardImage cuts the portrait image
     * from.
     */
    private byte[] frontImageData;
    /**
     * Width and height of the rotated frame: the camera size, swapped in portrait. They also bound
     * the crop in cropCardImage, because the JPEGs are encoded at this size.
     */
    private int previewWidth;
    private int previewHeight;
    private String resultText = "";

    /**
     * Worker that drains the frame queue, runs the quality check and hands accepted frames to the
     * UI thread. It stops when interrupted, or when it takes a frame after finished has been set.
     */
    class DetectThread extends Thread {
        // Set once a frame has passed the quality check; further frames are skipped.
        boolean captured = false;
        // Makes the thread exit when the next frame is taken.
        boolean finished = false;
        // The screen the thread works for, as the runnables it posts read it.
        final IDCardDetectActivity activity = IDCardDetectActivity.this;

        private DetectThread() {
        }

        /**
         * Called from the UI thread with (false, false) to reopen the worker for another side, or
         * with (true, true) to make it stop.
         */
        public void setFlags(boolean captured, boolean finished) {
            this.captured = captured;
            this.finished = finished;
        }

        @Override
        public void run() {
            try {
                while (true) {
                    // Blocks until onPreviewFrame offers a frame. An interrupt from onDestroy ends
                    // the wait with InterruptedException, which leaves the loop.
                    byte[] data = frameQueue.take();
                    if (data == null) {
                        return;
                    }
                    // Checked only after take, so a finished worker still waits for one more
                    // frame, or an interrupt, before it returns.
                    if (finished) {
                        return;
                    }
                    // Frames taken while a capture is pending or detection is off are thrown away,
                    // which keeps the one-slot queue drained.
                    if (!captured && detecting) {
                        previewWidth = cameraHelper.width;
                        previewHeight = cameraHelper.height;
                        // Rotates the raw camera buffer by the display rotation before any
                        // measurement is made.
                        frameData = FrameConverter.rotateYuv(data, previewWidth, previewHeight, cameraHelper.getDisplayRotation(IDCardDetectActivity.this));

                        // The rotated buffer's width and height are swapped in portrait: for a
                        // 1280 by 720 camera size, the check and the JPEG use 720 by 1280.
                        if (isPortrait) {
                            previewWidth = cameraHelper.height;
                            previewHeight = cameraHelper.width;
                        }
                        // Kept in a field so onSideDetected can later take the cropped card image
                        // from the same result.
                        qualityResult = detector.getQuality(frameData, previewWidth, previewHeight, cardSide, detectRect);
                        int failType = qualityResult.idCardResultType;
                        if (qualityResult.isValid()) {
                            Logger.debug("result.isValid()", "success");
                            if (cardSide == com.megvii.idcardquality.bean.IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
                                // Encodes the whole rotated frame, not only the card area, as the
                                // JPEG for the side being captured.
                                frontImageData = ImageUtils.yuvToJpeg(frameData, previewWidth, previewHeight, new Rect(0, 0, previewWidth, previewHeight));
                            } else {
                                backImageData = ImageUtils.yuvToJpeg(frameData, previewWidth, previewHeight, new Rect(0, 0, previewWidth, previewHeight));
                            }
                            // Set before posting, so frames that arrive while the UI thread
                            // handles this capture are skipped.
                            captured = true;
                            onDetectionAccepted();
                            // Cancels any message the toast helper is still showing once a frame
                            // passes.
                            toastHelper.cancel();
                            // The next step runs on the UI thread because it touches views; the
                            // runnable receives this worker.
                            runOnUiThread(new SideCheckRunnable(this));
                        } else {
                            // Each rejected frame posts a TimeoutRunnable to the UI thread,
                            // carrying the detector's fail type.
                            runOnUiThread(new TimeoutRunnable(this, failType));
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 0 captures the front and then the back, 2 captures only the back, and any other value
     * captures only the front (see initViews and onSideDetected).
     */
    int cardMode = 0;
    /**
     * Result of the most recent quality check, written on the worker thread.
     */
    private com.megvii.idcardquality.IDCardQualityResult qualityResult;
    private String sideText = "";
    /**
     * Side the detector checks frames for; chosen in initViews and moved from front to back by
     * onSideDetected in mode 0.
     */
    com.megvii.idcardquality.bean.IDCardAttr.IDCardSide cardSide;
    /**
     * Fail type last accepted by showFailTip; -1 means none, so the next failure after a restart
     * passes the repeat check.
     */
    private int lastFailType = -1;
    /**
     * Time the last tip was shown; showFailTip shows no new tip within 2000 ms of it.
     */
    private long lastToastTime = 0;

    private void onDetectionAccepted() {
    }

    /**
     * Routes clicks by view id. The back buttons and the dialog's exit button leave with a slide
     * transition, retry restarts detection, and taps on the preview or guide refocus the camera.
     * Other ids fall through with no effect.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_megvii_idcard_cn_goback || view.getId() == R.id.rl_megvii_idcard_cn_goback_h) {
            exitToLoading(true);
        } else if (view.getId() == R.id.tv_megvii_idcard_cn_exit) {
            if (exitDialog != null) {
                exitDialog.dismiss();
            }
            exitToLoading(true);
        } else if (view.getId() == R.id.tv_megvii_idcard_cn_retry) {
            if (exitDialog != null) {
                exitDialog.dismiss();
            }
            // Reopens the frame gate and clears the tip state without touching the worker's flags.
            startDetection();
        } else if (view.getId() == R.id.idcardscan_cn_layout_guide || view.getId() == R.id.idcardscan_cn_layout_guide_h || view.getId() == R.id.idcardscan_cn_layout_surface) {
            if (cameraHelper != null) {
                cameraHelper.autoFocus();
            }
        }
    }

    /**
     * Orientation is read before setContentView because the landscape theme must be applied before
     * the layout is inflated; initViews then finds the inflated views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPortrait = AppConfig.isPortrait(this);
        if (!isPortrait) {
            setTheme(R.style.idcard_cn_FullScreenTheme);
            ThemeUtils.setFullScreen(this);
        } else {
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.idcard_cn_title_bar_bg_color));
        }
        setContentView(R.layout.idcard_cn_detect);
        initViews();
    }

    /**
     * Tears down in order: stop the worker, drop queued frames, release the detector the worker
     * used, then cancel the animators.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        errorReporter.release();

        try {
            if (detectThread != null) {
                // The interrupt wakes the worker from frameQueue.take, so the join below does not
                // have to wait for another frame.
                detectThread.interrupt();
                // Waits for the detect thread to exit before detector.release() runs below, so the
                // detector is not in use by that thread at that point.
                detectThread.join();
                detectThread = null;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (frameQueue != null) {
            frameQueue.clear();
        }
        detector.release();

        if (scanAnimator != null) {
            scanAnimator.cancel();
        }

        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
    }

    /**
     * The back key leaves through exitToLoading with the slide transition, and the event is
     * consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitToLoading(true);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaving the screen before it has an outcome ends it and opens LoadingActivity without the
     * slide transition.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (!resultSent) {
            exitToLoading(false);
        }
    }

    /**
     * Called for every preview frame. While detecting, the frame is offered to the one-slot queue
     * and dropped if a frame is already waiting.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (detecting) {
            frameQueue.offer(data);
        }
    }

    /**
     * Once the surface exists, opens the camera and sets up the pipeline in order: size the
     * preview and guide, attach the texture, register for frames, post RectCalculator, open the
     * frame gate, start the scan line, then start the worker.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (cameraHelper.openCamera(this) != null) {
            RelativeLayout.LayoutParams previewParams = cameraHelper.getPreviewLayoutParams(this);
            Logger.info("onSurfaceTextureAvailable", "ICamera width = " + previewParams.width);
            Logger.info("onSurfaceTextureAvailable", "ICamera height = " + previewParams.height);
            cameraTextureView.setLayoutParams(previewParams);
            if (isPortrait) {
                guideView.setLayoutParams(previewParams);
            } else {
                guideViewH.setLayoutParams(previewParams);
            }
            // Must be set before bindPreviewTexture, which returns early while it is false.
            surfaceReady = true;

            bindPreviewTexture();
            cameraHelper.setPreviewCallback(this);
            initCameraPreview();
            enterDetectionState();
            startScanAnimation();
            // Creates the worker on first use and starts it only when it is not already running.
            if (detectThread == null) {
                detectThread = new DetectThread();
            }
            if (!detectThread.isAlive()) {
                detectThread.start();
            }
        } else {
            // Reached when openCamera returns null; none of the capture pipeline is set up in that
            // case.
            errorReporter.report("\u6253\u5f00\u6444\u50cf\u5934\u5931\u8d25", true);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * Releases the camera and marks the surface unusable. Returning false means TextureView leaves
     * the release of the SurfaceTexture to the app.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        cameraHelper.release();
        surfaceReady = false;
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Reopens detection for the current side: clears the tip repeat state, resets the start time
     * and lets frames flow again. Unlike enterDetectionState, it logs no tracking event.
     */
    private void startDetection() {

        lastFailType = -1;
        detectStartTime = System.currentTimeMillis();
        detecting = true;
    }

    /**
     * Lets detection run again after a failed upload (true) or stops it (false). The detect
     * thread, told to finish after the last side, is reopened or started afresh for the side.
     */
    final void setDetectEnabled(boolean enabled) {
        if (!enabled) {
            detecting = false;
            return;
        }
        // A worker that returned after being marked finished is no longer alive, and a Thread
        // cannot be restarted, so a new one is made.
        if (detectThread == null || !detectThread.isAlive()) {
            detectThread = new DetectThread();
            detectThread.start();
        }
        // Clears captured and finished on whichever worker is now current, so it processes frames
        // again.
        detectThread.setFlags(false, false);
        // Turns the guide's line back on after onCaptureComplete switched it off.
        setDrawLine(true);
        startDetection();
    }

    /**
     * Advances after a side passes. In two-side mode, a passed front switches cardSide, the tips
     * and the guide to the back and reopens the worker; a passed back, or either side in
     * single-side mode, completes the capture.
     */
    final void onSideDetected() {
        if (cardMode == 0) {
            if (cardSide == com.megvii.idcardquality.bean.IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
                Tracker.logEvent(sessionId, "pass_frontside");
                cardSide = com.megvii.idcardquality.bean.IDCardAttr.IDCardSide.IDCARD_SIDE_BACK;
                if (isPortrait) {
                    tipsText.setText(getResources().getString(R.string.idcard_cn_tips_emblem));
                    tipsDetailText.setText(getString(R.string.idcard_cn_tips_emblem_detial));
                    guideView.setCardSide(cardSide);
                } else {
                    tipsTextH.setText(getResources().getString(R.string.idcard_cn_tips_emblem));
                    tipsDetailTextH.setText(getString(R.string.idcard_cn_tips_emblem_detial));
                    guideViewH.setCardSide(cardSide);
                }
                enterDetectionState();
                // Clears captured so the still-running worker accepts back-side frames.
                detectThread.setFlags(false, false);
            } else {
                Tracker.logEvent(sessionId, "pass_backside");
                // Takes the cropped card from the same quality result that accepted the back side.
                cardBitmap = qualityResult.croppedImageOfIDCard();
                onCaptureComplete();
            }

        } else {
            onCaptureComplete();
        }
    }

    /**
     * Ends capturing: the worker is told to stop, the guide line is hidden, and the upload is
     * scheduled on the success layout.
     */
    private void onCaptureComplete() {
        // The thread is marked as captured and finished, so it returns when it takes the next
        // frame. The 500 ms delay comes before UploadImagesRunnable runs.
        detectThread.setFlags(true, true);
        setDrawLine(false);
        successLayout.postDelayed(new UploadImagesRunnable(this), 500);
    }

    /**
     * Sends the captured JPEGs for OCR. Without a network it shows a message and posts
     * StartDetectRunnable after 1000 ms; with no image at all it ends with UNKNOWN_ERROR;
     * otherwise it shows the loading bar and hands the response to OcrResultCallback.
     */
    final void uploadCardImages() {
        if (!NetworkUtils.hasNetwork(this)) {
            toastHelper.show("\u65e0\u6cd5\u8fde\u63a5\u7f51\u7edc\uff0c\u8bf7\u8054\u7f51\u540e\u91cd\u8bd5", true);
            loadingBar.postDelayed(new StartDetectRunnable(this), 1000);
        } else {
            if (frontImageData == null && backImageData == null) {
                finishWithError(AuthError.UNKNOWN_ERROR);
                return;
            }
            loadingBar.setVisibility(View.VISIBLE);
            // In single-side modes one of the two arrays is null, and it is passed to the request
            // as null.
            IdCardApi.getInstance().requestOcr(this, sessionId, AppConfig.getRequestId(this), frontImageData, backImageData, new OcrResultCallback(this));
        }
    }

    /**
     * Runs from 0 to 1 over 1800 ms with easing, then back again, forever, so a full sweep takes
     * 3600 ms; each value goes to LineRatioListener.
     */
    private void startScanAnimation() {

        scanAnimator = ValueAnimator.ofFloat(0, 1);
        scanAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scanAnimator.addUpdateListener(new LineRatioListener(this));
        scanAnimator.setDuration(1800);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scanAnimator.start();
    }

    /**
     * Counts down linearly from 1 to 0 over 800 ms, feeding TickRatioListener, and
     * AnimationEndListener runs when it ends. It is kept in a field so onDestroy can cancel it.
     */
    final void startFadeAnimation() {

        fadeAnimator = ValueAnimator.ofFloat(1, 0);
        fadeAnimator.setInterpolator(new LinearInterpolator());
        fadeAnimator.addUpdateListener(new TickRatioListener(this));
        fadeAnimator.addListener(new AnimationEndListener(this));
        fadeAnimator.setDuration(800);
        fadeAnimator.start();
    }

    /**
     * Fades both success tips from transparent to opaque at the same time over 800 ms.
     */
    final void fadeInTips() {

        ObjectAnimator.ofFloat(successTipsOne, "alpha", 0.0f, 1.0f).setDuration(800).start();
        ObjectAnimator.ofFloat(successTipsTwo, "alpha", 0.0f, 1.0f).setDuration(800).start();
    }

    /**
     * Inflates the exit dialog's content and wires its exit and retry buttons to onClick, which
     * dismisses exitDialog before acting.
     */
    final View createExitDialogView() {

        View dialogView = View.inflate(this, R.layout.idcard_cn_dialog, null);
        TextView exitView = (TextView) dialogView.findViewById(R.id.tv_megvii_idcard_cn_exit);
        TextView retryView = (TextView) dialogView.findViewById(R.id.tv_megvii_idcard_cn_retry);
        exitView.setOnClickListener(this);
        retryView.setOnClickListener(this);
        return dialogView;
    }

    /**
     * Queues RectCalculator on the texture view's message queue instead of running it inside the
     * surface callback.
     */
    private void initCameraPreview() {
        cameraTextureView.post(new RectCalculator(this));
    }

    /**
     * Opens detection for the current side and logs which side is entered. Resetting lastFailType
     * lets the first failure on the new side show a tip.
     */
    private void enterDetectionState() {
        if (cardSide == com.megvii.idcardquality.bean.IDCardAttr.IDCardSide.IDCARD_SIDE_BACK) {
            Tracker.logEvent(sessionId, "enter_backside");
        } else {
            Tracker.logEvent(sessionId, "enter_frontside");
        }

        lastFailType = -1;
        detectStartTime = System.currentTimeMillis();
        detecting = true;
    }

    /**
     * Sets the instruction texts for the current side in the views of the active orientation;
     * onSideDetected sets the back-side texts itself.
     */
    private void updateTipsText() {
        if (cardSide == com.megvii.idcardquality.bean.IDCardAttr.IDCardSide.IDCARD_SIDE_BACK) {
            if (isPortrait) {
                tipsText.setText(getResources().getString(R.string.idcard_cn_tips_emblem));
                tipsDetailText.setText(getString(R.string.idcard_cn_tips_emblem_detial));
            } else {
                tipsTextH.setText(getResources().getString(R.string.idcard_cn_tips_emblem));
                tipsDetailTextH.setText(getString(R.string.idcard_cn_tips_emblem_detial));
            }
        } else {
            if (isPortrait) {
                tipsText.setText(getResources().getString(R.string.idcard_cn_tips_face));
                tipsDetailText.setText(getString(R.string.idcard_cn_tips_face_detial));
            } else {
                tipsTextH.setText(getResources().getString(R.string.idcard_cn_tips_face));
                tipsDetailTextH.setText(getString(R.string.idcard_cn_tips_face_detial));
            }
        }
    }

    /**
     * Attaches the texture view's SurfaceTexture to the camera as its preview target, but only
     * once the surface is known to exist.
     */
    private void bindPreviewTexture() {
        if (!surfaceReady) {
            return;
        }

        cameraHelper.setPreviewTexture(cameraTextureView.getSurfaceTexture());
    }

    /**
     * Reads the corners in the order lt, rt, rb, lb into indices 0 to 3. A missing key leaves its
     * slot null, and a missing x or y reads as "0", giving 0f.
     */
    private PointF[] parseCardRect(JSONObject cardObj) {
        PointF[] pointFS = new PointF[4];
        // A corner value that is not a JSON object throws JSONException, which is caught here:
        // corners read before it stay filled and the later slots stay null.
        try {
            if (cardObj.has("lt")) {
                JSONObject leftTop = cardObj.getJSONObject("lt");
                String xStr = leftTop.optString("x", "0");
                String yStr = leftTop.optString("y", "0");
                pointFS[0] = new PointF(Float.parseFloat(xStr), Float.parseFloat(yStr));
            }
            if (cardObj.has("rt")) {
                JSONObject rightTop = cardObj.getJSONObject("rt");
                String xStr = rightTop.optString("x", "0");
                String yStr = rightTop.optString("y", "0");
                pointFS[1] = new PointF(Float.parseFloat(xStr), Float.parseFloat(yStr));
            }
            if (cardObj.has("rb")) {
                JSONObject rightBottom = cardObj.getJSONObject("rb");
                String xStr = rightBottom.optString("x", "0");
                String yStr = rightBottom.optString("y", "0");
                pointFS[2] = new PointF(Float.parseFloat(xStr), Float.parseFloat(yStr));
            }
            if (cardObj.has("lb")) {
                JSONObject leftBottom = cardObj.getJSONObject("lb");
                String xStr = leftBottom.optString("x", "0");
                String yStr = leftBottom.optString("y", "0");
                pointFS[3] = new PointF(Float.parseFloat(xStr), Float.parseFloat(yStr));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pointFS;
    }

    /**
     * Loads session and mode settings, builds the helpers, queue and detector, then finds the
     * views and lays them out for the orientation. cameraHelper is created before the surface
     * listener is set, because onSurfaceTextureAvailable uses it.
     */
    private void initViews() {
        ScreenUtils.initScreen(this);
        sessionId = AppConfig.getSessionId(this);

        cardMode = AppConfig.getCardMode(this);
        // Mode 2 starts on the back with a 100 ms delay, mode 0 on the front with 1500 ms, and any
        // other mode on the front with 100 ms.
        if (cardMode == 2) {
            retryDelay = 100;
            cardSide = com.megvii.idcardquality.bean.IDCardAttr.IDCardSide.IDCARD_SIDE_BACK;
        } else if (cardMode == 0) {
            retryDelay = 1500;
            cardSide = com.megvii.idcardquality.bean.IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT;
        } else {
            retryDelay = 100;
            cardSide = com.megvii.idcardquality.bean.IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT;
        }
        cameraHelper = new com.megvii.faceidiol.sdk.util.CameraHelper(isPortrait);

        errorReporter = new com.megvii.faceidiol.sdk.util.ErrorReporter(this);

        toastHelper = new com.megvii.faceidiol.sdk.util.ToastHelper(this);

        frameQueue = new LinkedBlockingDeque<byte[]>(1);
        detector = new com.megvii.idcardquality.IDCardQualityAssessment.Builder()
                .setIsIgnoreShadow(false)
                .setIsIgnoreHighlight(false)
                .build();
        // Initialises the detector with the model file resolved from the raw resource; on failure
        // the error is reported with false and setup continues.
        if (!detector.init(this, FileUtils.getResourcePath(this, R.raw.meg_idcard))) {
            errorReporter.report("\u68c0\u6d4b\u5668\u521d\u59cb\u5316\u5931\u8d25", false);
        }

        findViewById(R.id.rl_idcard_cn_root_view).setOnClickListener(this);
        backLayout = findViewById(R.id.rl_megvii_idcard_cn_goback);
        backLayout.setOnClickListener(this);
        backLayoutH = findViewById(R.id.rl_megvii_idcard_cn_goback_h);
        backLayoutH.setOnClickListener(this);
        tipsDetailText = findViewById(R.id.tv_megvii_idcard_cn_tips_detail);
        tipsDetailTextH = findViewById(R.id.tv_megvii_idcard_cn_tips_detail_h);
        bottomLogoViewH = findViewById(R.id.iv_idcard_cn_bottom_logo_h);
        cardImageView = findViewById(R.id.iv_idcard_cn_image);
        cameraTextureView = findViewById(R.id.idcardscan_cn_layout_surface);
        cameraTextureView.setSurfaceTextureListener(this);
        cameraTextureView.setOnClickListener(this);
        tipsLayout = findViewById(R.id.rl_megvii_idcard_cn_tips);
        titleBarLayout = findViewById(R.id.in_idcard_cn_title_bar);
        titleBarLayoutH = findViewById(R.id.rl_megvii_idcard_cn_title_bar_h);

        tipsText = findViewById(R.id.tv_megvii_idcard_cn_tips);

        tipsTextH = findViewById(R.id.tv_megvii_idcard_cn_tips_h);

        loadingBar = findViewById(R.id.pb_megvii_idcard_cn_load);

        // These params are handed to the bar now and changed below for the orientation, so the
        // later margin and rule edits act on the same object.
        RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.idcard_cn_progress_size),
                getResources().getDimensionPixelOffset(R.dimen.idcard_cn_progress_size));
        loadingLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        loadingBar.setLayoutParams(loadingLayoutParams);

        successLayout = findViewById(R.id.ll_megvii_idcard_cn_suc);
        checkMarkView = findViewById(R.id.check_mark_view_idcard_cn);
        bgIconText = findViewById(R.id.tv_megvii_idcard_cn_bg_icon);
        successTipsOne = findViewById(R.id.tv_megvii_idcard_cn_suc_tips_one);
        successTipsTwo = findViewById(R.id.tv_megvii_idcard_cn_suc_tips_two);
        guideView = findViewById(R.id.idcardscan_cn_layout_guide);
        guideView.setOnClickListener(this);
        guideViewH = findViewById(R.id.idcardscan_cn_layout_guide_h);
        guideViewH.setOnClickListener(this);

        if (isPortrait) {

            // Centres the bar in the space between the title bar and the tips area. Example:
            // screen 1920, title bar 120, tips 400 and bar 100 give (1920-120-400)/2 + 120 - 50 =
            // 770.
            int top = (int) (
                    ((ScreenUtils.screenHeight - getResources().getDimension(R.dimen.idcard_cn_title_bar_height) -
                            getResources().getDimension(R.dimen.idcard_cn_tips_bg_height)) / 2.0f) +
                            getResources().getDimension(R.dimen.idcard_cn_title_bar_height) -
                            getResources().getDimensionPixelOffset(R.dimen.idcard_cn_progress_size) / 2
            );
            loadingLayoutParams.setMargins(0, top, 0, 0);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            guideView.setVisibility(View.VISIBLE);
            guideViewH.setVisibility(View.GONE);
            titleBarLayout.setVisibility(View.VISIBLE);
            titleBarLayoutH.setVisibility(View.GONE);
            tipsLayout.setVisibility(View.VISIBLE);
            guideView.setCardSide(cardSide);
        } else {
            loadingLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            tipsDetailTextH.setVisibility(View.VISIBLE);
            bottomLogoViewH.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            guideView.setVisibility(View.GONE);
            guideViewH.setVisibility(View.VISIBLE);
            titleBarLayout.setVisibility(View.GONE);
            titleBarLayoutH.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.GONE);
            guideViewH.setCardSide(cardSide);
        }
        // Runs after cardSide is chosen above, so the first tips match the starting side.
        updateTipsText();
    }

    /**
     * Only the guide shown for the current orientation is updated; the hidden one keeps its old
     * state.
     */
    void updateDrawImage(boolean enable) {
        if (isPortrait) {
            guideView.setDrawImage(enable);
        } else {
            guideViewH.setDrawImage(enable);
        }
    }

    /**
     * Each score is read as a string and parsed to float, and a missing key gives 0. A non-numeric
     * string makes Float.parseFloat throw NumberFormatException, which this method does not catch.
     */
    private Legality parseLegality(JSONObject legalityObj) {
        Legality legality = new Legality();
        String editedStr = legalityObj.optString("Edited", "0");
        float edited = Float.parseFloat(editedStr);
        legality.setEdited(edited);

        String idPhotoStr = legalityObj.optString("ID_Photo", "0");
        float idPhoto = Float.parseFloat(idPhotoStr);
        legality.setIdPhoto(idPhoto);

        String photocopyStr = legalityObj.optString("Photocopy", "0");
        float photocopy = Float.parseFloat(photocopyStr);
        legality.setPhotocopy(photocopy);

        String screenStr = legalityObj.optString("Screen", "0");
        float screen = Float.parseFloat(screenStr);
        legality.setScreen(screen);

        String temporaryIdPhotoStr = legalityObj.optString("Temporary_ID_Photo", "0");
        float temporaryIdPhoto = Float.parseFloat(temporaryIdPhotoStr);
        legality.setTemporaryIdPhoto(temporaryIdPhoto);

        String idPhotoThresholdStr = legalityObj.optString("ID_Photo_Threshold", "0");
        float idPhotoThreshold = Float.parseFloat(idPhotoThresholdStr);
        legality.setIdPhotoThreshold(idPhotoThreshold);

        return legality;
    }

    /**
     * result defaults to an empty string, quality to 0 and logic to 0, and rect is parsed only
     * when present. A rect value that is not an object throws JSONException, caught here, so the
     * field has no rect.
     */
    private OcrField parseOcrField(JSONObject fieldObj) {
        OcrField field = new OcrField();
        try {
            field.setResult(fieldObj.optString("result", ""));

            float quality = Float.parseFloat(fieldObj.optString("quality", "0"));
            field.setQuality(quality);

            field.setLogic(fieldObj.optInt("logic", 0));

            if (fieldObj.has("rect")) {
                field.setRect(parseCardRect(fieldObj.getJSONObject("rect")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return field;
    }

    /**
     * Shows at most one tip per 2000 ms and never repeats the tip for the fail type last accepted.
     * Example: type 3 at t=0 shows; type 4 at t=1000 is dropped by the time check; type 3 at
     * t=2500 is dropped as a repeat; type 4 at t=2600 shows.
     */
    void showFailTip(int failType) {
        Logger.debug("faileType", failType + "");
        if (System.currentTimeMillis() - lastToastTime < 2000) {
            return;
        }
        if (lastFailType == failType) {
            return;
        }
        // Recorded before the lookup, so a type outside 1 to 7 shows nothing yet still blocks its
        // own repeat.
        lastFailType = failType;
        String tip = "";
        // Types 1 and 2 have separate messages for the front and back; types 3 to 7 use one
        // message for both sides.
        if (failType == 1) {
            if (cardSide == com.megvii.idcardquality.bean.IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
                tip = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_1_1);
            } else {
                tip = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_1_2);
            }
        } else if (failType == 2) {
            if (cardSide == com.megvii.idcardquality.bean.IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
                tip = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_2_1);
            } else {
                tip = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_2_2);
            }
        } else if (failType == 3) {
            tip = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_3);
        } else if (failType == 4) {
            tip = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_4);
        } else if (failType == 5) {
            tip = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_5);
        } else if (failType == 6) {
            tip = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_6);
        } else if (failType == 7) {
            tip = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_7);
        }
        if (!"".equals(tip)) {
            toastHelper.show(tip, true);
            lastToastTime = System.currentTimeMillis();
        }
    }

    public boolean isEvenNumber(int num) {
        if (num % 2 == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens LoadingActivity with protocol_status true and closes this screen. The back button and
     * the click handlers pass true for the slide transition; onPause passes false.
     */
    private void exitToLoading(boolean anim) {
        Intent intent = new Intent(this, LoadingActivity.class);
        intent.putExtra("protocol_status", true);
        startActivity(intent);
        // Marks the screen as done, so the onPause that follows does not start LoadingActivity again.
        resultSent = true;

        // overridePendingTransition takes effect only when called right after startActivity or
        // finish, hence its place here.
        if (anim) {
            overridePendingTransition(R.anim.idcard_cn_mg_slide_in_right,
                    R.anim.idcard_cn_mg_slide_out_right);
        }
        finish();
    }

    /**
     * Handles step codes: 100 shows the success layout and posts TickStartRunnable, 200 posts
     * HideViewRunnable after retryDelay, and any other code does nothing.
     */
    @Override
    public void onStepFinished(int what) {
        if (what == 100) {
            successLayout.setVisibility(View.VISIBLE);
            // In two-side mode the success text changes only after the back side, so after the
            // front it keeps its current texts; single-side mode always shows the final text.
            if (cardMode == 0) {
                if (cardSide == com.megvii.idcardquality.bean.IDCardAttr.IDCardSide.IDCARD_SIDE_BACK) {
                    successTipsOne.setText("\u62cd\u6444\u6210\u529f");
                    successTipsTwo.setVisibility(View.GONE);
                }
            } else {
                successTipsOne.setText("\u62cd\u6444\u6210\u529f");
                successTipsTwo.setVisibility(View.GONE);
            }
            successLayout.post(new TickStartRunnable(this));
        } else if (what == 200) {
            successLayout.postDelayed(new HideViewRunnable(this), retryDelay);
        }
    }

    /**
     * onCaptureComplete turns the line off and setDetectEnabled(true) turns it back on, each on
     * the guide for the current orientation.
     */
    void setDrawLine(boolean enable) {
        if (isPortrait) {
            guideView.setDrawLine(enable);
        } else {
            guideViewH.setDrawLine(enable);
        }
    }

    /**
     * Builds an OcrResult from the OCR response text. result_code and result_message fall back to
     * UNKNOWN_ERROR's code and key, every card field is optional, and completeness values default
     * to 0. If the text is not valid JSON, the catch returns an OcrResult with none of these
     * fields set.
     */
    OcrResult parseOcrResult(String ocrResultData) {
        OcrResult ocrResult = new OcrResult();
        IdCardInfo idCardInfo = new IdCardInfo();
        try {
            JSONObject jsonObj = new JSONObject(ocrResultData);

            int resultCode = jsonObj.optInt("result_code", AuthError.UNKNOWN_ERROR.getCode());
            ocrResult.setResultCode(resultCode);

            String resultMessage = jsonObj.optString("result_message", AuthError.UNKNOWN_ERROR.getKey());
            ocrResult.setResultMessage(resultMessage);
            // Logged before any field is parsed, so the event is recorded even if a later step
            // throws.
            Tracker.logEvent(sessionId, "ocr_result", resultCode, resultMessage);

            String bizNo = jsonObj.optString("biz_no", "");
            ocrResult.setBizNo(bizNo);

            if (jsonObj.has("name")) {
                OcrField name = parseOcrField(jsonObj.optJSONObject("name"));
                idCardInfo.setName(name);
            }

            if (jsonObj.has("gender")) {
                OcrField gender = parseOcrField(jsonObj.optJSONObject("gender"));
                idCardInfo.setGender(gender);
            }

            if (jsonObj.has("nationality")) {
                OcrField nationality = parseOcrField(jsonObj.optJSONObject("nationality"));
                idCardInfo.setNationality(nationality);
            }

            if (jsonObj.has("birth_year")) {
                OcrField birthYear = parseOcrField(jsonObj.optJSONObject("birth_year"));
                idCardInfo.setBirthYear(birthYear);
            }

            if (jsonObj.has("birth_month")) {
                OcrField birthMonth = parseOcrField(jsonObj.optJSONObject("birth_month"));
                idCardInfo.setBirthMonth(birthMonth);
            }

            if (jsonObj.has("birth_day")) {
                OcrField birthDay = parseOcrField(jsonObj.optJSONObject("birth_day"));
                idCardInfo.setBirthDay(birthDay);
            }

            if (jsonObj.has("idcard_number")) {
                OcrField idNumber = parseOcrField(jsonObj.optJSONObject("idcard_number"));
                idCardInfo.setIdNumber(idNumber);
            }

            if (jsonObj.has("address")) {
                OcrField address = parseOcrField(jsonObj.optJSONObject("address"));
                idCardInfo.setAddress(address);
            }

            if (jsonObj.has("portrait")) {
                OcrField portrait = parseOcrField(jsonObj.optJSONObject("portrait"));
                idCardInfo.setPortrait(portrait);
            }

            if (jsonObj.has("valid_date_start")) {
                OcrField validDateStart = parseOcrField(jsonObj.optJSONObject("valid_date_start"));
                idCardInfo.setValidDateStart(validDateStart);
            }

            if (jsonObj.has("valid_date_end")) {
                OcrField validDateEnd = parseOcrField(jsonObj.optJSONObject("valid_date_end"));
                idCardInfo.setValidDateEnd(validDateEnd);
            }

            if (jsonObj.has("issued_by")) {
                OcrField issuedBy = parseOcrField(jsonObj.optJSONObject("issued_by"));
                idCardInfo.setIssuedBy(issuedBy);
            }

            if (jsonObj.has("frontside_legality")) {
                Legality frontLegality = parseLegality(jsonObj.optJSONObject("frontside_legality"));
                idCardInfo.setFrontLegality(frontLegality);
            }

            if (jsonObj.has("backside_legality")) {
                Legality backLegality = parseLegality(jsonObj.optJSONObject("backside_legality"));
                idCardInfo.setBackLegality(backLegality);
            }

            int backsideCompleteness = jsonObj.optInt("backside_completeness", 0);
            idCardInfo.setBacksideCompleteness(backsideCompleteness);

            int frontsideCompleteness = jsonObj.optInt("frontside_completeness", 0);
            idCardInfo.setFrontsideCompleteness(frontsideCompleteness);

            if (jsonObj.has("frontside_card_rect")) {
                PointF[] frontCardRect = parseCardRect(jsonObj.getJSONObject("frontside_card_rect"));
                idCardInfo.setFrontCardRect(frontCardRect);
            }
            if (jsonObj.has("backside_card_rect")) {
                PointF[] backCardRect = parseCardRect(jsonObj.getJSONObject("backside_card_rect"));
                idCardInfo.setBackCardRect(backCardRect);
            }

            // Images are attached by mode: modes 0 and 1 carry the front JPEG and a portrait crop
            // of it, and modes 0 and 2 carry the back JPEG.
            if (cardMode == 0 || cardMode == 1) {
                idCardInfo.setFrontImage(frontImageData);
                byte[] portraitImage = cropCardImage(frontImageData, idCardInfo);
                idCardInfo.setPortraitImage(portraitImage);
            }
            if (cardMode == 0 || cardMode == 2) {
                idCardInfo.setBackImage(backImageData);
            }
            ocrResult.setCardInfo(idCardInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ocrResult;
    }

    /**
     * Cuts the axis-aligned box around the card corners out of the JPEG and re-encodes it at
     * quality 100. Returns null when there is no card rect or it does not have exactly four
     * corners.
     */
    private byte[] cropCardImage(byte[] portraitData, IdCardInfo idCardInfo) {
        byte[] imageBytes = null;
        if (idCardInfo != null && idCardInfo.getCardRect() != null) {
            PointF[] corners = idCardInfo.getCardRect().getCorners();
            if (corners == null || corners.length != 4) {

                return null;
            }
            // Taking indices 0 to 3 as left-top, right-top, right-bottom and left-bottom, the box
            // spans the leftmost of 0 and 3, the topmost of 0 and 1, the rightmost of 1 and 2, and
            // the lowest of 2 and 3.
            int startX = (int) Math.min(corners[0].x, corners[3].x);
            int startY = (int) Math.min(corners[0].y, corners[1].y);
            int endX = (int) Math.max(corners[1].x, corners[2].x);
            int endY = (int) Math.max(corners[2].y, corners[3].y);
            // Clamps the box to the image size, previewWidth by previewHeight. Example: corners
            // (10,-5), (410,0), (415,260), (5,255) on a 400 by 250 frame give a box from (5,0) to
            // (400,250), which is 395 by 250 pixels.
            if (startX < 0) {
                startX = 0;
            }
            if (startY < 0) {
                startY = 0;
            }
            if (endX > previewWidth) {
                endX = previewWidth;
            }
            if (endY > previewHeight) {

                endY = previewHeight;
            }
            // Bitmap.createBitmap needs a positive width and height, so the clamped box must not
            // be empty.
            Bitmap bitmap = BitmapFactory.decodeByteArray(portraitData, 0, portraitData.length);
            bitmap = Bitmap.createBitmap(bitmap, startX,
                    startY, endX - startX, endY - startY);
            imageBytes = ImageUtils.compressBitmap(bitmap, 100);
        }
        return imageBytes;
    }

    /**
     * Sends an error result with the request id through IdCardUploader and closes the screen;
     * resultSent keeps the following onPause from also opening LoadingActivity.
     */
    public void finishWithError(AuthError error) {
        OcrResult ocrResult = new OcrResult(error.getCode(), error.getKey(), AppConfig.getRequestId(this));
        IdCardUploader.getInstance().upload(ocrResult);
        resultSent = true;
        finish();
    }

    /**
     * Same flow as finishWithError, but with the code and message supplied directly instead of
     * taken from an AuthError.
     */
    public void finishWithErrorCode(int code, String message) {
        OcrResult ocrResult = new OcrResult(code, message, AppConfig.getRequestId(this));
        IdCardUploader.getInstance().upload(ocrResult);
        resultSent = true;
        finish();
    }
}
