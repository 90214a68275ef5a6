/*
 * Runs an app version check as JobIntentService work and passes the checkVersion response to
 * UpdateCheckCallback. The callback calls showUpdateDialog, which writes the server details into
 * the UpdateInfoHolder singleton before it starts UpdateDialog, so the dialog sees them through
 * that shared state. isCheckingUpdate makes later work items return at once; it is set when a
 * check starts and is cleared only in onDestroy.
 */
package com.common.basic.utils.upgrade;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.common.basic.common.BaseConstant;
import core.lib.base.data.api.AppApiService;
import app.data.net.RetrofitFactory;
import app.money.AndroidUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.StringTokenizer;

/**
 * 此异步类用于检测APP是否需要更新，如需要跳转到UpdateDialog,否则不执行任务
 */
public final class CheckUpdateService extends JobIntentService {

    public static final Companion Companion = new Companion();

    /**
     * JobIntentService requires the same job ID on every enqueueWork call for this service class.
     */
    private static final int JOB_ID = 10111;

    private static final String EXTRA_SHOW_INFO = "com.pellavan.user.service.showInfo";

    private static final String ACTION_CHECK_APP_UPDATE = "com.pellavan.user.service.action.CHECK_APP_UPDATE";

    /**
     * UpdateCheckCallback reads this extra with the same literal string, so both must change
     * together.
     */
    private static final String EXTRA_MODE = "com.pellavan.user.service.MODE";

    /**
     * Nothing here clears this flag when a response arrives; only onDestroy does, so one service
     * instance runs one check.
     */
    private boolean isCheckingUpdate;

    public final static class Companion {
        private Companion() {}

        /**
         * showInfo marks a check the user asked for, so the "up to date" toast is shown and the
         * background filter is skipped. mode selects the background path, where postponed
         * updates get no dialog (forced ones always do).
         */
        public final void startCheckUpdate(@NotNull Context context, boolean showInfo, boolean mode) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent();
            intent.setAction(ACTION_CHECK_APP_UPDATE);
            intent.putExtra(EXTRA_MODE,mode);
            intent.putExtra(EXTRA_SHOW_INFO, showInfo);
            JobIntentService.enqueueWork(context, CheckUpdateService.class, JOB_ID, intent);
        }
    }

    /** Companion.startCheckUpdate under a static name, for Kotlin callers. */
    public static void startCheckUpdate(@NotNull Context context, boolean showInfo, boolean mode) {
        Companion.startCheckUpdate(context, showInfo, mode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isCheckingUpdate = false;
    }

    @Override
    protected void onHandleWork(@NotNull Intent intent) {

        Intrinsics.checkParameterIsNotNull(intent, "intent");
        if (isCheckingUpdate) return;

        String action = intent.getAction();
        if (action != null) {
            // A work item whose action has any other hash does nothing; equals then confirms the
            // match, because different strings can share a hash.
            switch (action.hashCode()) {
                case 1599286756:
                    if (action.equals(ACTION_CHECK_APP_UPDATE)) {
                        isCheckingUpdate = true;
                        boolean manualCheck = intent.getBooleanExtra(EXTRA_SHOW_INFO, false);
                        AppApiService api = RetrofitFactory.Companion.getInstance().create(AppApiService.class);
                        // The callback keeps the original intent so it can read the mode extra
                        // after the response arrives; it is given no ToastView.
                        AndroidUtilsKt.subscribeOnMain(AndroidUtilsKt.mapOptional(api.checkVersion(0, 0)),new UpdateCheckCallback(this, intent, manualCheck, null));
                    }
            }
        }
    }

    /**
     * Parses a dotted version into three ints, e.g. "1.2.3" gives [1,2,3] and "1.2" gives [1,2,0];
     * a fourth part overflows the array and a non-numeric part throws NumberFormatException.
     */
    private final int[] transStrToIntArr(String version) {
        int[] result = new int[3];
        StringTokenizer tokenizer = new StringTokenizer(version, ".");
        int index = 0;

        while (tokenizer.hasMoreElements()) {
            int part = Integer.parseInt(tokenizer.nextToken());
            result[index] = part;
            ++index;
        }

        return result;
    }



    final void showUpdateDialog(boolean force, String serverVersion, String versionDescription, String downloadUrl) {
        // When this flag is set, no dialog is shown and the holder is left unchanged.
        if (BaseConstant.Companion.isFingerEnabled()){
            return;
        }
        UpdateInfoHolder holder = UpdateInfoHolder.INSTANCE;
        holder.setServerVersion(serverVersion);
        holder.setVersionDescription(versionDescription);
        holder.setForceUpdate(force);
        // The holder's setters reject null, so a missing URL is stored as an empty string.
        if (downloadUrl == null) {
            downloadUrl = "";
        }
        holder.setDownloadUrl(downloadUrl);
        // The flag is needed because the activity is started from a service context rather than
        // from an activity.
        Intent dialogIntent = (new Intent(this.getBaseContext(), UpdateDialog.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(dialogIntent);
    }
}
