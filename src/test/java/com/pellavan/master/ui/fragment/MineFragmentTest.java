/*
 * Tests the drawer fragment shown in MainActivity: its header follows the user cached in
 * preferences, the QR entry opens the QR screen with the master's unique value, and the avatar
 * leads through a picture dialog and the system picker to an upload and a new header image.
 * Logging in is done by hand here because the drawer reads the cached user JSON, which
 * Backend.login does not store. The upload target comes from the qiniu.upload.url system property,
 * set per test and cleared after each one. Native graphics mode makes bitmaps really hold,
 * compress and decode pixels, which the size and colour checks need.
 */
package com.pellavan.master.ui.fragment;

import static testsupport.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.util.PrefsHelper;
import com.common.basic.ui.base.ui.activity.MyQrActivity;
import com.pellavan.master.MainActivity;
import com.pellavan.master.R;
import com.pellavan.master.bankcard.UploadPresenter;
import com.pellavan.master.service.MainService;
import com.pellavan.master.ui.activity.IDAuthActivity;
import com.pellavan.master.util.UserInfoJsonKt;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import testsupport.Backend;

/** The main screen's drawer: header from the cached user, the QR entry and the avatar change, on the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineFragmentTest {
    /** The seed's unverified master (authStatus 1). */
    private static final String NEW_MASTER = "13900139000";

    @After
    public void resetUploadHost() {
        // System properties last for the whole JVM and are not reset between tests, so the refused
        // URL of one test must not reach the next.
        System.clearProperty("qiniu.upload.url");
    }

    /** Logs in as LoginActivity does: the token, then the cached user. */
    private static MainService login(String phone) {
        // A fresh service for each login, as each presenter gets its own.
        MainService service = Backend.service();
        // Asks for a code first, so lastCode has one to return for this phone.
        service.getVerifyCode(phone).blockingFirst();
        PrefsHelper.INSTANCE.putString("token", service.login(phone, Backend.SERVER.lastCode(phone)).blockingFirst().getAccess_token());
        // The drawer header reads the user JSON stored under user; without this step the name and
        // the ID check would not follow this master.
        PrefsHelper.INSTANCE.putString("user", UserInfoJsonKt.toJson(service.getUserInfo().blockingFirst()));
        return service;
    }

    private static View drawer(MainActivity activity) {
        // The drawer is the fragment in the main_left_menu container, and its root view holds the
        // header views.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_left_menu).getView();
    }

    private static String name(MainActivity activity) {
        return ((TextView) drawer(activity).findViewById(R.id.mine_name)).getText().toString();
    }

    @Test
    public void aVerifiedMasterSeesTheRealNameAnOtherTheMaskedPhoneAndTheIdCheck() {
        login(Backend.PHONE);
        MainActivity verified = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A verified master's real name is shown and the ID check row is hidden.
        assertEquals("张建国", name(verified));
        assertEquals(View.GONE, drawer(verified).findViewById(R.id.mine_id_auth).getVisibility());

        // The second login overwrites both the token and the cached user, and a newly built
        // MainActivity reads the new values.
        login(NEW_MASTER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An unverified master gets the phone with its middle four digits masked instead of a
        // name.
        assertEquals("139****9000", name(activity));
        View idCheck = drawer(activity).findViewById(R.id.mine_id_auth);
        assertEquals(View.VISIBLE, idCheck.getVisibility());
        idCheck.performClick();
        // The visible ID check row must open IDAuthActivity.
        assertEquals(IDAuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theQrEntryOpensTheQrScreenWithTheMastersUnique() {
        login(Backend.PHONE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer(activity).findViewById(R.id.mine_qr_code).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyQrActivity.class.getName(), started.getComponent().getClassName());
        // The extra named code must carry the master's unique value exactly as the server stores
        // it.
        assertEquals(Backend.SERVER.master(Backend.PHONE).get("unique").getAsString(), started.getStringExtra("code"));
    }

    /** Taps the avatar, chooses the gallery row and answers the picker with a 90x60 red picture. */
    private static MainActivity pickPicture() throws Exception {
        login(Backend.PHONE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer(activity).findViewById(R.id.mine_img).performClick();
        // The tap adds the picture dialog through a fragment transaction that runs later on the
        // main looper; idling lets findFragmentByTag see it.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("pic");
        assertTrue(dialog instanceof DialogFragment);
        TextView gallery = ((DialogFragment) dialog).getDialog().findViewById(R.id.dialog_map_second);
        // The text check confirms that this row is the gallery entry before it is clicked.
        assertEquals("从相册选择", gallery.getText().toString());
        gallery.performClick();

        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // A real 90x60 PNG in a temporary file, so the app has an image to read, crop and upload
        // from the returned Uri.
        File picked = File.createTempFile("picked", ".png");
        Bitmap red = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the GET_CONTENT request as a picker would, with the file's Uri as the result
        // data.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        return activity;
    }

    @Test
    public void aPickedPictureIsUploadedAndShownInTheHeader() throws Exception {
        // Points uploads at the StubServer's own URL, which accepts them.
        System.setProperty("qiniu.upload.url", Backend.SERVER.url());
        MainActivity activity = pickPicture();
        await(() -> "修改头像成功".equals(ShadowToast.getTextOfLatestToast()));

        // Cropped 1:1 as the chooser asks, stored by the stand-in under the presenter's key, shown in the header.
        String key = ((UploadPresenter) activity.getPresenter()).getUploadKey();
        // The bytes the StubServer kept for bucket public under the presenter's key, or null if
        // nothing arrived there.
        byte[] stored = Backend.SERVER.upload("public", key);
        assertNotNull(stored);
        Bitmap uploaded = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // A square crop of a 90x60 picture is bounded by the shorter side: 60x60.
        assertEquals(60, uploaded.getWidth());
        assertEquals(60, uploaded.getHeight());
        // The header must hold a BitmapDrawable of the same 60-pixel square; (30, 30) is its
        // centre pixel.
        Bitmap header = ((BitmapDrawable) ((ImageView) drawer(activity).findViewById(R.id.mine_img)).getDrawable()).getBitmap();
        assertEquals(60, header.getWidth());
        int pixel = header.getPixel(30, 30);  // JPEG keeps red close to pure red
        // Red must stay above 200 while green and blue stay below 60.
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
    }

    @Test
    public void aRefusedUploadShowsTheFailure() throws Exception {
        // Appending a path the StubServer does not serve makes the upload fail, which must end in
        // the failure toast.
        System.setProperty("qiniu.upload.url", Backend.SERVER.url() + "no-such-host-path");
        pickPicture();
        await(() -> "修改头像失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
