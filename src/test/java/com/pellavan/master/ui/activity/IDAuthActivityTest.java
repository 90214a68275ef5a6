/*
 * Tests IDAuthActivity for an unverified master against the Backend server. setUp points the SDK
 * and upload URLs at the server, logs the master in and caches the token and user, grants the
 * camera and builds the activity. Each test taps a side, waits for the toast that reports the
 * SDK's refused authorisation, then calls IdCardUploader.upload with a hand-built OcrResult, as
 * the capture screens would. The activity's handlers check the result, upload the side's image,
 * record the side in the presenter and update its views. Confirm then sends the collected fields
 * to the server.
 */
package com.pellavan.master.ui.activity;

import static testsupport.Backend.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.util.PrefsHelper;

import com.google.gson.JsonObject;
import com.pellavan.master.MainActivity;
import com.pellavan.master.R;
import com.pellavan.master.service.MainService;
import com.pellavan.master.util.UserInfoJsonKt;

import common.auth.sdk.core.upload.IdCardUploader;

import idcard.cn.ocr.sdk.model.IdCardInfo;
import idcard.cn.ocr.sdk.model.Legality;
import idcard.cn.ocr.sdk.model.OcrField;
import idcard.cn.ocr.sdk.model.OcrResult;

import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/**
 * The ID-card check of the unverified seed master, through IDAuthActivity and its handlers against
 * the stand-in: the SDK's authorisation is refused (the licence check stays in force), and behind
 * it the side results are handed to the host through the SDK's uploader as the capture screens do.
 */
@RunWith(RobolectricTestRunner.class)
public class IDAuthActivityTest {
    private static final String PHONE = "13900139000";

    private ActivityController<IDAuthActivity> controller;
    private IDAuthActivity activity;

    @Before
    public void setUp() {
        // Both the SDK and the image uploads are pointed at the server before the activity exists.
        System.setProperty("idcard.sdk.base.url", Backend.SERVER.url());
        System.setProperty("qiniu.upload.url", Backend.SERVER.url());
        MainService service = Backend.service();
        service.getVerifyCode(PHONE).blockingFirst();
        // The token and the cached user are stored before the activity is built.
        PrefsHelper.INSTANCE.putString("token", service.login(PHONE, Backend.SERVER.lastCode(PHONE)).blockingFirst().getAccess_token());
        PrefsHelper.INSTANCE.putString("user", UserInfoJsonKt.toJson(service.getUserInfo().blockingFirst()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller = Robolectric.buildActivity(IDAuthActivity.class).setup();
        activity = controller.get();
    }

    private static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a side's area; the SDK starts, and its authorisation is refused. */
    private void tapSideAndAwaitRefusal(int viewId) throws InterruptedException {
        // Resetting clears the last toast, so the await that follows waits for the toast from this
        // tap.
        ShadowToast.reset();
        activity.findViewById(viewId).performClick();
        await(() -> latestToast() != null);
    }

    private static byte[] jpeg(int color) {
        // A single-colour 8×5 bitmap as a quality-90 JPEG. Different colours give different bytes,
        // so assertArrayEquals can tell the uploaded front from the back.
        Bitmap bitmap = Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static OcrField field(String text) {
        OcrField field = new OcrField();
        field.setResult(text);
        return field;
    }

    private static Legality legality(float idPhoto) {
        Legality legality = new Legality();
        legality.setIdPhoto(idPhoto);
        // Every side uses the threshold 0.8. A score of 0.95, or 0.8 exactly, is accepted in the
        // tests, while 0.5 is rejected.
        legality.setIdPhotoThreshold(0.8f);
        return legality;
    }

    /** What the detect screen hands back for one side. */
    private static OcrResult sideResult(boolean front, byte[] image, float idPhoto) {
        // A front result carries the recognised fields, the front legality and the image. A back
        // result carries only the back legality and the image. Both use code 1001 with biz number
        // "biz-1".
        IdCardInfo info = new IdCardInfo();
        if (front) {
            info.setName(field("张三"));
            info.setIdNumber(field("110101199003071234"));
            info.setAddress(field("北京市东城区景山前街4号"));
            info.setGender(field("男"));
            info.setFrontLegality(legality(idPhoto));
            info.setFrontImage(image);
        } else {
            info.setBackLegality(legality(idPhoto));
            info.setBackImage(image);
        }
        OcrResult result = new OcrResult(1001, "SUCCESS", "biz-1");
        result.setCardInfo(info);
        return result;
    }

    @Test
    public void tappingASideStartsTheSdkWhoseAuthorisationIsRefusedAndShown() throws Exception {
        tapSideAndAwaitRefusal(R.id.id_auth_front_img);

        // The host signs with an empty key and secret, which gives no signature: the SDK refuses it.
        assertEquals("ILLEGAL_PARAMETER", latestToast());
        // One refusal counts as one retry, and the progress listener's setting is 1 for a front
        // tap (2 for the back, as checked later).
        assertEquals(1, activity.getRetryCount());
        assertEquals(1, activity.getProgressListener().getSetting());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bothSidesHandedBackAreUploadedAndConfirmVerifiesTheMaster() throws Exception {
        // MainActivity is built first, so it exists to show the updated name once confirm saves
        // the master.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        byte[] front = jpeg(0xFF3366CC);
        byte[] back = jpeg(0xFFCC6633);

        tapSideAndAwaitRefusal(R.id.id_auth_front_img);
        IdCardUploader.getInstance().upload(sideResult(true, front, 0.95f));
        // Once a side is accepted and uploaded, its add icon is hidden; for the front, its prompt
        // text is hidden too.
        await(() -> activity.findViewById(R.id.id_auth_front_add_icon).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.id_auth_front_txt).getVisibility());

        tapSideAndAwaitRefusal(R.id.id_auth_back_img);
        assertEquals(2, activity.getProgressListener().getSetting());
        IdCardUploader.getInstance().upload(sideResult(false, back, 0.8f));
        await(() -> activity.findViewById(R.id.id_auth_back_add_icon).getVisibility() == View.GONE);

        activity.findViewById(R.id.id_auth_confirm).performClick();
        await(activity::isFinishing);

        JsonObject master = Backend.SERVER.master(PHONE);
        // After confirm, the server holds authStatus 2 and the front's fields. The gender text is
        // stored as the string "true".
        assertEquals(2, master.get("authStatus").getAsInt());
        assertEquals("张三", master.get("realName").getAsString());
        assertEquals("110101199003071234", master.get("cardNumber").getAsString());
        assertEquals("北京市东城区景山前街4号", master.get("address").getAsString());
        assertEquals("true", master.get("gender").getAsString());
        // The keys saved on the master point to uploads in the "private" store whose bytes equal
        // the JPEGs handed over.
        assertArrayEquals(front, Backend.SERVER.upload("private", master.get("frontside").getAsString()));
        assertArrayEquals(back, Backend.SERVER.upload("private", master.get("backside").getAsString()));
        assertEquals(2, UserInfoJsonKt.parseUserInfo(PrefsHelper.INSTANCE.getString("user")).getAuthStatus());
        assertEquals("张三", ((TextView) main.findViewById(R.id.mine_name)).getText().toString());
    }

    @Test
    public void aSideUploadingWhileTheOtherSideIsScannedKeepsItsKeyOnItsOwnSide() throws Exception {
        tapSideAndAwaitRefusal(R.id.id_auth_front_img);
        IdCardUploader.getInstance().upload(sideResult(true, jpeg(0xFF3366CC), 0.95f));
        // The upload has started once the token is in; its answer waits on the main looper.
        await(() -> activity.getPresenter().getUploadToken() != null);
        // The back is tapped without waiting for its refusal, and its result scores 0.5, so it is
        // rejected while the front's upload is still pending.
        activity.findViewById(R.id.id_auth_back_img).performClick();
        IdCardUploader.getInstance().upload(sideResult(false, jpeg(0xFFCC6633), 0.5f));

        // The front's answer still completes on the front: only the front side is set in the
        // presenter, and the back's add icon stays visible.
        await(() -> activity.findViewById(R.id.id_auth_front_add_icon).getVisibility() == View.GONE);
        assertNotNull(activity.getPresenter().getFrontSide());
        assertNull(activity.getPresenter().getBackSide());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_auth_back_add_icon).getVisibility());
    }

    @Test
    public void aSideBelowItsLegalityThresholdAFailedReadOrACancelIsShownAndNothingIsSent() throws Exception {
        tapSideAndAwaitRefusal(R.id.id_auth_front_img);

        OcrResult failed = sideResult(true, jpeg(0xFF3366CC), 0.95f);
        // A failed read with code 2002 and no ID number shows the server message as a toast and
        // leaves the activity open.
        failed.setResultCode(2002);
        failed.setResultMessage("NO_CARD_ON_RECORD");
        failed.getCardInfo().setIdNumber(null);
        IdCardUploader.getInstance().upload(failed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("NO_CARD_ON_RECORD", latestToast());
        assertFalse(activity.isFinishing());

        // A front whose score of 0.5 is below the 0.8 threshold shows the re-scan toast.
        IdCardUploader.getInstance().upload(sideResult(true, jpeg(0xFF000000), 0.5f));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请确定使用的是身份证原件，重新扫描身份证", latestToast());

        // A cancel from the SDK shows its key as a toast.
        OcrResult cancel = new OcrResult();
        cancel.setCode(6000);
        cancel.setKey("USER_CANCEL");
        IdCardUploader.getInstance().upload(cancel);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("USER_CANCEL", latestToast());

        // None of the three results recorded anything, so confirm asks for the front side first
        // and sends nothing.
        assertNull(activity.getPresenter().getRealName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_auth_front_add_icon).getVisibility());
        activity.findViewById(R.id.id_auth_confirm).performClick();
        assertEquals("请先拍摄身份证正面", latestToast());
        assertNull(activity.getPresenter().getFrontSide());
    }
}
