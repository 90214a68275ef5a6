/*
 * Calls CheckUpdateService's work method directly against the test backend, which can publish and
 * withdraw releases. Outcomes are read from Robolectric's record of started activities, the latest
 * toast and the preference flags. Before each test, process-wide caches in FileProvider and
 * RxDownload are emptied by reflection, so roots and download missions from one test cannot carry
 * into the next. Tests that withdraw or publish releases restore them in finally blocks, because
 * every test shares the backend's state.
 */
package com.common.basic.utils.upgrade;

import static testsupport.Backend.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.util.PrefsHelper;
import com.common.basic.R;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import androidx.core.content.FileProvider;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import zlc.season.rxdownload3.RxDownload;

/** The update check against the stand-in (which publishes version 2; the app is version 1), the dialog, the download and the install step. */
@RunWith(RobolectricTestRunner.class)
public class CheckUpdateServiceTest {
    /**
     * The Robolectric application; its shadow records every activity started during a test.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps each authority's roots for the process; each test has its own storage folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // RxDownload keeps each url's mission (and its last status) for the process.
        Field missions = RxDownload.class.getDeclaredField("MISSIONS");
        missions.setAccessible(true);
        ((Map<?, ?>) missions.get(null)).clear();
        Backend.SERVER.url();
        app = RuntimeEnvironment.getApplication();
        // Clears the postpone flag, so each test starts with updates not postponed; the
        // postponement test sets it itself.
        PrefsHelper.INSTANCE.putBoolean("next_update", false);
    }

    /**
     * Runs one check as CheckUpdateService.startCheckUpdate queues it, and waits for its answer: a
     * started dialog, or the need-update flag cleared. Returns the started dialog's intent, or null.
     */
    private Intent check(boolean showInfo, boolean mode) throws InterruptedException {
        // Set before each run, so the poll below can tell when a check that offers nothing turns
        // it false.
        PrefsHelper.INSTANCE.putBoolean("need_update", true);
        Intent work = new Intent("com.pellavan.user.service.action.CHECK_APP_UPDATE")
                .putExtra("com.pellavan.user.service.MODE", mode)
                .putExtra("com.pellavan.user.service.showInfo", showInfo);
        // A fresh service for every check. onHandleWork is called directly, so anything the check
        // posts back runs only when the loop below idles the main looper.
        CheckUpdateService service = Robolectric.buildService(CheckUpdateService.class).create().get();
        // Cleared so the toast assertions see only this check's toast.
        ShadowToast.reset();
        service.onHandleWork(work);
        // A background check that offers nothing gives no sign: it is given 3 s.
        for (int i = 0; i < 150 && shadowOf(app).peekNextStartedActivity() == null
                && PrefsHelper.INSTANCE.getBoolean("need_update"); i++) {
            // Each round runs queued main-looper work, then sleeps 20 ms; 150 rounds of 20 ms make
            // up the 3 s.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // getNextStartedActivity also consumes the intent, so later calls see only activities
        // started afterwards; it returns null when this check started none.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aNewerVersionOpensTheDialogWithItsContent() throws Exception {
        // A background check (showInfo false, mode true), with version 2 published against app
        // version 1.
        Intent started = check(false, true);

        assertEquals(UpdateDialog.class.getName(), started.getComponent().getClassName());
        // The service is not an Activity, so the dialog has to be started in a new task.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The intent must resolve to an activity declared in the manifest.
        assertNotNull(app.getPackageManager().resolveActivity(started, 0));
        Activity dialog = Robolectric.buildActivity(UpdateDialog.class, started).setup().get();
        assertEquals("发现新版本 2", ((TextView) dialog.findViewById(R.id.update_version)).getText().toString());
        assertEquals("1. 新增订单导航\n2. 修复已知问题", ((TextView) dialog.findViewById(R.id.update_content)).getText().toString());
    }

    @Test
    public void theSameVersionOpensNoDialogAndAManualCheckSaysSo() throws Exception {
        // Withdrawing version 2 leaves version 1, the app's own version, as the newest release.
        JsonObject newer = Backend.SERVER.withdrawRelease(2);
        try {
            // A background check that finds nothing clears need_update and shows no toast.
            assertNull(check(false, true));
            assertFalse(PrefsHelper.INSTANCE.getBoolean("need_update"));
            assertNull(ShadowToast.getLatestToast());

            // A manual check (showInfo true) reports by toast that the app is up to date.
            assertNull(check(true, false));
            assertEquals("目前是最新版本", ShadowToast.getTextOfLatestToast());
        } finally {
            Backend.SERVER.publishRelease(newer);
        }
    }

    @Test
    public void aFailedManualCheckShowsTheServersText() throws Exception {
        JsonObject newer = Backend.SERVER.withdrawRelease(2);
        // With both withdrawn no release remains, and the toast shows the server's error text.
        JsonObject first = Backend.SERVER.withdrawRelease(1);
        try {
            assertNull(check(true, false));
            assertEquals("没有已发布的版本", ShadowToast.getTextOfLatestToast());
        } finally {
            // Republished in the original order, version 1 before version 2.
            Backend.SERVER.publishRelease(first);
            Backend.SERVER.publishRelease(newer);
        }
    }

    @Test
    public void aBackgroundCheckSkipsPostponedUpdatesButNotForcedOnesAndAManualOneShowsThem() throws Exception {
        // While updates are postponed, a background check offers nothing, but a manual check still
        // starts the dialog.
        PrefsHelper.INSTANCE.putBoolean("next_update", true);
        assertNull(check(false, true));
        assertNotNull(check(true, true));

        // Version 3, forced, reusing version 2's APK file name.
        JsonObject forced = new JsonObject();
        forced.addProperty("platform", 0);
        forced.addProperty("appType", 0);
        forced.addProperty("versionNo", 3);
        forced.addProperty("content", "必须更新");
        forced.addProperty("force", true);
        forced.addProperty("file", "pellavan-master-2.apk");
        Backend.SERVER.publishRelease(forced);
        try {
            // A forced release is offered despite the postpone flag, and UpdateInfoHolder records
            // that it is forced.
            assertNotNull(check(false, true));
            assertTrue(UpdateInfoHolder.INSTANCE.getForceUpdate());
        } finally {
            // Withdrawn afterwards, so version 2 is the newest again for the other tests.
            Backend.SERVER.withdrawRelease(3);
        }
    }

    @Test
    public void updateDownloadsTheApkAndOpensTheInstallerOnIt() throws Exception {
        // The background check's dialog intent builds the real UpdateDialog.
        Activity dialog = Robolectric.buildActivity(UpdateDialog.class, check(false, true)).setup().get();
        dialog.findViewById(R.id.update_now).performClick();
        // The next started activity is expected to be the install step, which follows the finished
        // download.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent installStep = shadowOf(app).getNextStartedActivity();
        assertEquals(ApkInstallExtension.ApkInstallActivity.class.getName(), installStep.getComponent().getClassName());
        assertNotNull(app.getPackageManager().resolveActivity(installStep, 0));
        File apk = new File(installStep.getStringExtra(ApkInstallExtension.ApkInstallActivity.EXTRA_APK_PATH));
        // The APK lands in the app's external Download folder under the release's file name.
        assertEquals(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "pellavan-master-2.apk"), apk);
        // Byte-for-byte equal to the file the backend serves.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/apk/pellavan-master-2.apk")), Files.readAllBytes(apk.toPath()));
        assertEquals("正在安装", ((TextView) dialog.findViewById(R.id.update_state)).getText().toString());

        Activity installer = Robolectric.buildActivity(ApkInstallExtension.ApkInstallActivity.class, installStep).setup().get();
        // ApkInstallActivity starts the system installer for a result, so the installer's outcome
        // can reach the dialog.
        Intent install = shadowOf(installer).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The expected URI combines the provider authority, the external_files root name and the
        // APK's folder below the external files root. The replace puts relative(apk) in place of
        // Download, so the test holds wherever that folder actually lies. When the folder is
        // Download itself, the URI is unchanged.
        assertEquals("content://com.pellavan.master.provider/external_files/Download/pellavan-master-2.apk".replace("/Download/", "/" + relative(apk) + "/"),
                install.getData().toString());

        // An OK result from the installer makes the dialog finish.
        shadowOf(installer).receiveResult(install, Activity.RESULT_OK, null);
        await(dialog::isFinishing);
    }

    @Test
    public void aRetryAfterAFailedDownloadOrAClosedInstallerOpensTheInstallerOnce() throws Exception {
        Activity dialog = Robolectric.buildActivity(UpdateDialog.class, check(false, true)).setup().get();
        View updateNow = dialog.findViewById(R.id.update_now);
        // Withdrawing the release while the dialog is open makes the download fail, after which
        // the button comes back enabled.
        JsonObject release = Backend.SERVER.withdrawRelease(2);
        try {
            updateNow.performClick();
            await(updateNow::isEnabled);
        } finally {
            Backend.SERVER.publishRelease(release);
        }
        // Two rounds: one after the failed download and one after a cancelled installer; each tap
        // must start exactly one installer.
        for (int i = 0; i < 2; i++) {
            updateNow.performClick();
            await(() -> shadowOf(app).peekNextStartedActivity() != null);
            Activity installer = Robolectric.buildActivity(ApkInstallExtension.ApkInstallActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            // Drains the main looper, so the dialog's state after starting the installer has
            // settled.
            shadowOf(Looper.getMainLooper()).idle();
            // The button is disabled while the installer is open, so a second tap cannot start
            // another installer.
            assertFalse(updateNow.isEnabled());
            // The installer closed without installing.
            shadowOf(installer).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
            // A cancelled installer re-enables the button.
            await(updateNow::isEnabled);
            // The round started no activity beyond the one installer.
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    /** The folder of the APK below the external files root, as FileProvider names it. */
    private String relative(File apk) {
        // For example, with root files/ and the APK in files/Download/x.apk, relativize gives
        // "Download/", and the trailing slash is stripped to leave "Download".
        return app.getExternalFilesDir(null).toURI().relativize(apk.getParentFile().toURI()).getPath().replaceAll("/$", "");
    }
}
