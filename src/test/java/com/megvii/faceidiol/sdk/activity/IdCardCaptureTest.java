/*
 * Drives the ID-card capture screens under Robolectric with a native graphics mode. setUp points
 * the SDK at the Backend server, gives the app camera permission and one back camera, and calls
 * IdCardUploader.init; its callback writes refusals and results into the two shared lists. Each
 * test then calls startUpload with a biz token, clicks through LoadingActivity to
 * IDCardDetectActivity, raises the preview surface by hand and pushes synthetic NV21 frames
 * through the shadow camera's preview callback. Progress is observed only through await, which
 * also advances the main looper, so work posted there by the SDK runs before the assertions read
 * the screens or the lists.
 */
package com.megvii.faceidiol.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;
import com.megvii.faceidiol.sdk.util.CameraHelper;
import com.megvii.faceidiol.sdk.util.SdkSettings;
import com.megvii.idcardquality.bean.IDCardAttr;
import common.auth.sdk.core.upload.IdAuthProgressListener;
import common.auth.sdk.core.upload.IdCardUploader;
import idcard.cn.ocr.sdk.R;
import idcard.cn.ocr.sdk.model.IdCardInfo;
import idcard.cn.ocr.sdk.model.OcrResult;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import testsupport.Backend;

/**
 * The capture screens behind the licence check: the host has called init (refused: no licence), and
 * the test hands the SDK what a passed authorisation would (a biz token of the stand-in's master 1002,
 * card mode 0, portrait) through IdCardUploader.startUpload. Frames go in through Robolectric's camera.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdCardCaptureTest {
    /**
     * Account passed to Backend.SERVER.issueBizToken, so the issued token belongs to that master.
     */
    private static final String UNVERIFIED = "13900139000";
    /**
     * Instance fields, so each test gets empty lists; setUp registers this instance's callback on
     * the IdCardUploader singleton, so later callbacks land here.
     */
    private final List<OcrResult> results = new ArrayList<>();
    private final List<String> refusals = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Set at the very start of setUp, so it is in place before any SDK call in the test.
        System.setProperty("idcard.sdk.base.url", Backend.SERVER.url());
        app = RuntimeEnvironment.getApplication();
        // The detect screen opens the camera, so the permission is granted before any screen is
        // built.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Registers a single back-facing camera at id 0 with orientation 90 with ShadowCamera, so
        // the capture code finds a camera to open and a preview to attach callbacks to.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        // The callback ignores onSuccess: failures add their key to refusals, and OCR results add
        // the OcrResult to results.
        IdCardUploader.getInstance().init(app, "sign", "hmac_sha1", new IdAuthProgressListener(0, 0),
                new IdCardUploader.IdCardUploadCallback() {
                    public void onSuccess(String bizToken) { }
                    public void onFailure(int code, String key) { refusals.add(key); }
                    public void onResult(OcrResult result) { results.add(result); }
                });
        // init reports asynchronously, so setUp waits for the refusal before checking its key;
        // every test therefore starts after init has answered AUTHENTICATION_FAIL.
        await(() -> !refusals.isEmpty());
        assertEquals("AUTHENTICATION_FAIL", refusals.get(0));
    }

    /**
     * Polls at most 400 times: each round runs 50 ms of main-looper time, then sleeps 10 ms of
     * real time so background threads can move on. In the worst case that is 20 s of looper time
     * and about 4 s of wall time. The final assertTrue fails the test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** What startUpload opens: the entry screen, as a started activity. */
    private LoadingActivity startCapture(String bizToken) {
        // "biz-no-1" is the biz number that twoCardFramesAreReadAndReachTheHost later finds on the
        // OcrResult.
        IdCardUploader.getInstance().startUpload(app, bizToken, "biz-no-1");
        // startUpload starts the entry screen from the application context, so its intent is read
        // from the application's shadow, not from an activity's.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so its views and click
        // listeners exist when the caller uses them.
        return Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
    }

    /** Agree, begin, and the detect screen with its camera preview up. */
    private IDCardDetectActivity openDetect(String bizToken) throws Exception {
        LoadingActivity loading = startCapture(bizToken);
        // Ticks the agreement first; without it, begin only shows a toast and starts nothing, as
        // entryScreenWantsTheAgreementShowsItAndBackCancels checks.
        loading.findViewById(idcard.cn.sdk.core.R.id.linearlayout_idcard_cn_checkbox_hot_area).performClick();
        loading.findViewById(idcard.cn.sdk.core.R.id.bt_idcard_cn_begin_detect).performClick();
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(IDCardDetectActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.isFinishing());
        IDCardDetectActivity detect = Robolectric.buildActivity(IDCardDetectActivity.class, next).setup().get();
        // Robolectric never supplies a real surface, so the test hands the listener a new
        // SurfaceTexture at 1080×1440 itself; this is what starts the camera preview.
        TextureView preview = detect.findViewById(R.id.idcardscan_cn_layout_surface);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1440);
        // detectRect gets a positive width only once the preview has been set up, so frames fed
        // after this point reach the detector.
        await(() -> detect.detectRect != null && detect.detectRect.width() > 0);
        return detect;
    }

    /**
     * Reads CameraHelper's private camera field by reflection, because only that Camera's shadow
     * can invoke the registered preview callback.
     */
    private static Camera camera(IDCardDetectActivity activity) throws Exception {
        Field field = CameraHelper.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(activity.cameraHelper);
    }

    /**
     * An NV21 frame of the camera's size: uniform grey (blank), or a tinted card with rows of print
     * on a dark background, filling the middle of the frame.
     */
    private static byte[] frame(int w, int h, boolean card) {
        // NV21 holds w×h luma bytes followed by w×h/2 interleaved chroma bytes. For example,
        // 640×480 gives 307,200 + 153,600 = 460,800 bytes.
        byte[] f = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // The card covers the middle three fifths of the width and all but a fortieth at
                // the top and bottom. At 640×480 that is x 128–511 and y 12–467.
                boolean in = card && x >= w / 5 && x < w * 4 / 5 && y >= h / 40 && y < h * 39 / 40;
                // The blank frame is flat 128. Background is 30. Inside the card, cells of 8
                // columns by 12 rows cycle through (x/8 + y/12) % 3, and one cell in three is dark
                // (70) against light 190. For example, x=0,y=0 gives 0 and is dark, while x=8,y=0
                // gives 1 and is light.
                int l = !card ? 128 : !in ? 30 : ((x / 8 + y / 12) % 3 == 0 ? 70 : 190);
                f[y * w + x] = (byte) l;
                // One chroma pair serves each 2×2 block, so only even x and y write it, using the
                // in flag of the block's top-left pixel.
                if (y % 2 == 0 && x % 2 == 0) {
                    // With x even, the pair sits at x and x+1 in chroma row y/2. Under NV21 order
                    // that is V then U. Inside the card they are tinted, and outside they are the
                    // neutral 128.
                    int uv = w * h + (y / 2) * w + x;
                    f[uv] = (byte) (in ? 100 : 128);
                    f[uv + 1] = (byte) (in ? 170 : 128);
                }
            }
        }
        return f;
    }

    private static void feed(IDCardDetectActivity detect, boolean card) throws Exception {
        // The frame is built at the helper's width and height, so its length matches what the
        // detector expects for the preview size.
        shadowOf(camera(detect)).invokePreviewCallback(frame(detect.cameraHelper.width, detect.cameraHelper.height, card));
    }

    @Test
    public void twoCardFramesAreReadAndReachTheHost() throws Exception {
        IDCardDetectActivity detect = openDetect(Backend.SERVER.issueBizToken(UNVERIFIED));
        TextView tips = detect.findViewById(R.id.tv_megvii_idcard_cn_tips);
        // Detection starts on the portrait side, so the first tip asks for that face.
        assertEquals(detect.getString(R.string.idcard_cn_tips_face), tips.getText().toString());

        // A blank frame fails (no card): past 5 s of trying, its tip shows and the side stays the front.
        detect.detectStartTime = System.currentTimeMillis() - 6000;
        // Because detectStartTime is already past the limit, this blank frame yields the no-card
        // tip rather than a silent retry.
        feed(detect, false);
        String noCard = detect.getString(R.string.idcard_cn_remind_idcard_quality_failed_1_1);
        await(() -> noCard.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT, detect.cardSide);

        // An accepted card frame completes the front, switches cardSide to the back and shows the
        // emblem tip. The success layout stays hidden because the capture is not finished.
        feed(detect, true);
        await(() -> detect.cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_BACK);
        assertEquals(detect.getString(R.string.idcard_cn_tips_emblem), tips.getText().toString());
        assertEquals(View.GONE, detect.successLayout.getVisibility());

        // The second accepted frame completes the back. The SDK then sends both sides to the
        // server and passes the answer to the host callback.
        feed(detect, true);
        await(() -> !results.isEmpty());
        OcrResult result = results.get(0);
        // 1001 is the success code the server answers, and the biz number is the one given to
        // startUpload.
        assertEquals(1001, result.getResultCode());
        assertEquals("biz-no-1", result.getBizNo());
        IdCardInfo info = result.getCardInfo();
        assertEquals("李建华", info.getName().getResult());
        assertEquals("330105199003152013", info.getIdcardNumber().getResult());
        // The ID number comes back with its logic flag set to 1 alongside the recognised text.
        assertEquals(1, info.getIdcardNumber().getLogic());
        assertEquals("杭州市公安局拱墅分局", info.getIssuedBy().getResult());
        // Each side's ID_Photo score must reach its own threshold for the synthetic card to count
        // as genuine.
        assertTrue(info.getFrontsideLegality().getIdPhoto() >= info.getFrontsideLegality().getIdPhotoThreshold());
        assertTrue(info.getBacksideLegality().getIdPhoto() >= info.getBacksideLegality().getIdPhotoThreshold());
        assertEquals(1, info.getFrontsideCompleteness());
        assertNotNull(info.getFrontImage());
        assertNotNull(info.getBackImage());
        assertNotNull(info.getPortraitImage());
        // The detect screen finishes once the result has been handed to the host.
        assertTrue(detect.isFinishing());
    }

    @Test
    public void aTimeoutOffersRetryAndNoNetworkRetriesTheLastSide() throws Exception {
        IDCardDetectActivity detect = openDetect(Backend.SERVER.issueBizToken(UNVERIFIED));
        // Backdating by 16 s goes past the timeout that opens the exit dialog, not just the 5 s
        // limit for the tip. While the dialog shows, detection stops.
        detect.detectStartTime = System.currentTimeMillis() - 16000;
        feed(detect, false);
        await(() -> detect.exitDialog != null && detect.exitDialog.isShowing());
        assertFalse(detect.detecting);
        // Retry closes the dialog and sets detecting again, so the next frame is examined.
        detect.exitDialog.findViewById(R.id.tv_megvii_idcard_cn_retry).performClick();
        assertFalse(detect.exitDialog.isShowing());
        assertTrue(detect.detecting);

        feed(detect, true);
        await(() -> detect.cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_BACK);
        // The current network is saved before it is removed, so it can be restored later in the
        // test.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no active network, this back-side frame ends in the toast checked next instead of a
        // request.
        feed(detect, true);
        await(() -> "\u65e0\u6cd5\u8fde\u63a5\u7f51\u7edc\uff0c\u8bf7\u8054\u7f51\u540e\u91cd\u8bd5".equals(ShadowToast.getTextOfLatestToast()));
        // A further second of looper time shows that the failure leaves detection running and
        // sends nothing to the host.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(detect.detecting);
        assertTrue(results.isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, one more card frame is enough. The side retried is the back, the
        // last one attempted, so the front is not scanned again; the result carries a back image.
        feed(detect, true);
        await(() -> !results.isEmpty());
        assertEquals(1001, results.get(0).getResultCode());
        assertNotNull(results.get(0).getCardInfo().getBackImage());
    }

    @Test
    public void entryScreenWantsTheAgreementShowsItAndBackCancels() {
        SdkSettings.saveInt(app, 0);
        LoadingActivity loading = startCapture("any");
        // Begin without the ticked agreement: the toast shows and no next activity is started.
        loading.findViewById(idcard.cn.sdk.core.R.id.bt_idcard_cn_begin_detect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(loading.getString(idcard.cn.sdk.core.R.string.idcard_cn_agree_toast_text), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(loading).getNextStartedActivity());

        TextView agreement = loading.findViewById(idcard.cn.sdk.core.R.id.tv_idcard_cn_user_agreement);
        Spanned text = (Spanned) agreement.getText();
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        // The link span starts at character offset 8 of the agreement text.
        assertEquals(8, text.getSpanStart(link));
        // Clicking the span opens UserAgreementActivity, whose WebView is checked for the page it
        // loaded.
        link.onClick(agreement);
        Intent page = shadowOf(loading).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), page.getComponent().getClassName());
        UserAgreementActivity agreementPage = Robolectric.buildActivity(UserAgreementActivity.class, page).setup().get();
        assertEquals("https://sdk.example/Agreement/V3/Release/agreement.html",
                shadowOf((android.webkit.WebView) agreementPage.findViewById(idcard.cn.sdk.core.R.id.web_idcard_cn_agreement)).getLastLoadedUrl());
        agreementPage.findViewById(idcard.cn.sdk.core.R.id.rl_megvii_idcard_cn_goback).performClick();
        assertTrue(agreementPage.isFinishing());

        // Back on the entry screen reports a cancel to the host straight away. The result is
        // asserted without await, with code 6000 and USER_CANCEL, and the screen finishes.
        loading.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, results.size());
        assertEquals(6000, results.get(0).getResultCode());
        assertEquals("USER_CANCEL", results.get(0).getResultMessage());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void backFromDetectReturnsToTheEntryScreenOnce() throws Exception {
        // startUpload is called so the SDK holds a session, and the entry-screen intent it starts
        // is discarded. The detect screen is then built directly without an intent.
        IdCardUploader.getInstance().startUpload(app, "any", "");
        shadowOf(app).getNextStartedActivity();
        ActivityController<IDCardDetectActivity> controller = Robolectric.buildActivity(IDCardDetectActivity.class).setup();
        IDCardDetectActivity detect = controller.get();
        // Back is followed by a pause; only one return to LoadingActivity may result across both.
        detect.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.pause();
        Intent back = shadowOf(detect).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), back.getComponent().getClassName());
        // protocol_status true sends the user back to an entry screen whose agreement is already
        // accepted.
        assertTrue(back.getBooleanExtra("protocol_status", false));
        assertNull(shadowOf(detect).getNextStartedActivity());
        assertTrue(results.isEmpty());
    }

    @Test
    public void anUnknownBizTokenEndsWithTheServersKeyAndTheLegalityKeepsEachScore() throws Exception {
        // This biz token was never issued by the server, but capture runs locally all the same.
        IDCardDetectActivity detect = openDetect("biz-unknown");
        // The scores are JSON strings, and parseOcrResult still turns each into the float of its
        // own field, Screen into 0.2 and Temporary_ID_Photo into 0.7.
        OcrResult parsed = detect.parseOcrResult("{\"result_code\":1001,\"frontside_legality\":"
                + "{\"Screen\":\"0.2\",\"Temporary_ID_Photo\":\"0.7\",\"ID_Photo\":\"0.9\"}}");
        assertEquals(0.2f, parsed.getCardInfo().getFrontsideLegality().getScreen(), 0.0001f);
        assertEquals(0.7f, parsed.getCardInfo().getFrontsideLegality().getTemporaryIdPhoto(), 0.0001f);

        // Two accepted frames finish capture. The server then rejects the token with 5000 and
        // INVALID_BIZ_TOKEN, and the host gets that key with no card info.
        feed(detect, true);
        await(() -> detect.cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_BACK);
        feed(detect, true);
        await(() -> !results.isEmpty());
        assertEquals(5000, results.get(0).getResultCode());
        assertEquals("INVALID_BIZ_TOKEN", results.get(0).getResultMessage());
        assertNull(results.get(0).getCardInfo());
        assertTrue(detect.isFinishing());
    }
}
