/*
 * Handles the checkVersion response for CheckUpdateService by comparing the server version number
 * with the installed version code. A newer server version leads to showUpdateDialog unless a
 * background check filters it out. Otherwise the need-update preference is cleared, and a manual
 * check shows a toast. A failed request turns the gesture password off.
 */
package com.common.basic.utils.upgrade;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.common.basic.common.BaseConstant;
import com.common.basic.common.CommonKeys;
import com.common.basic.data.protocol.BaseOptional;
import com.common.basic.data.protocol.CheckVersionInfo;
import app.money.AndroidUtilsKt;
import app.data.network.RequestSubscriber;
import app.ui.callback.ToastView;
import app.util.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UpdateCheckCallback extends RequestSubscriber<BaseOptional<CheckVersionInfo>> {

    @Override
    public void onSuccess(@NotNull BaseOptional<CheckVersionInfo> result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        CheckVersionInfo versionInfo = result.getIncludeNull();
        // Missing version info counts as not forced.
        boolean forceUpdate= (versionInfo != null) ? versionInfo.isForce() : false;
        Integer versionNo;
        int serverVersionCode = 0;
        // A missing version number stays 0, which is never greater than an installed code of 1 or
        // more, so it leads to the no-update branch.
        if (versionInfo != null && (versionNo = versionInfo.getVersionNo()) != null) {
            serverVersionCode = versionNo;
        }

        Context applicationContext = service.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
        int currentVersionCode = AndroidUtilsKt.getVersionCode(applicationContext);
        // This preference only matters on the background path below.
        boolean nextUpdate = PrefsHelper.INSTANCE.getBoolean("next_update");
        if (serverVersionCode > currentVersionCode) {
            // The key must match CheckUpdateService's EXTRA_MODE.
            boolean mode = intent.getBooleanExtra("com.pellavan.user.service.MODE", false);
            // A manual check skips the filter even when mode is set.
            if (mode && !manualCheck) {
                // background check: a forced update always gets the dialog, others none when "next_update" is set
                if (forceUpdate || !nextUpdate) {
                    // The version code is passed as its decimal string, e.g. 12 becomes "12".
                    String serverVersion = String.valueOf(serverVersionCode);
                    String content;
                    if (versionInfo == null || (content = versionInfo.getContent()) == null) {
                        content = "";
                    }
                    // The URL may be null here; showUpdateDialog turns it into an empty string.
                    service.showUpdateDialog(forceUpdate, serverVersion, content, (versionInfo != null) ? versionInfo.getUrl() : null);
                }
            } else {
                String serverVersion = String.valueOf(serverVersionCode);
                String content;
                if (versionInfo == null || (content = versionInfo.getContent()) == null) {
                    content = "";
                }
                service.showUpdateDialog(forceUpdate, serverVersion, content, (versionInfo != null) ? versionInfo.getUrl() : null);
            }
        } else {
            PrefsHelper prefs = PrefsHelper.INSTANCE;
            // This is also reached when the versions are equal or the server sent no info.
            prefs.putBoolean(CommonKeys.SPKey.Companion.getNeedUpdate(), false);
            if (manualCheck) {
                Toast.makeText(service.getApplicationContext(), "目前是最新版本", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onError(@NotNull Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        // Any failure turns the gesture password off; a manual check also shows the error's text.
        BaseConstant.Companion.setGesturePwdEnabled(false);
        if (manualCheck) {
            // If the exception has no message, a fixed fallback text is shown instead.
            Toast.makeText(service.getApplicationContext(), e.getMessage() != null ? e.getMessage() : "发生其他错误了", Toast.LENGTH_SHORT).show();
        }
    }

    UpdateCheckCallback(CheckUpdateService service, Intent intent, boolean manualCheck, ToastView view) {
        super(view, 0);
        this.service = service;
        this.intent = intent;
        this.manualCheck = manualCheck;
    }

    final CheckUpdateService service;
    final Intent intent;
    final boolean manualCheck;
}
