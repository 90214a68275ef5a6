/*
 * Installs a downloaded APK for the mission held by an ApkInstallExtension, run when the Maybe is
 * subscribed. When the mission has a file, it stores that file and its package name on the
 * extension, emits an installing status, starts watching install results, opens the install
 * activity with the file path and emits 1. When the mission has no file, it gives the mission a
 * Failed status and the emitter an error, each carrying a new ApkFileMissingException.
 */
package com.common.basic.utils.upgrade;

import android.content.Context;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.io.File;

import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Status;

final class ApkInstallOnSubscribe implements MaybeOnSubscribe<Object> {

    @Override
    public final void subscribe(@NotNull MaybeEmitter<Object> emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        // check apk file exists
        ApkInstallExtension.setApkFile(extension, extension.getMission().getFile());
        if (ApkInstallExtension.getApkFile(extension) != null){
            Context context = extension.getContext();
            File apkFile = ApkInstallExtension.getApkFile(extension);
            if (apkFile == null) {
                Intrinsics.throwNpe();
            }

            // The stored package name is what ApkStatusConsumer later compares install results
            // against, so it must be set before results are observed.
            ApkInstallExtension.setApkPackageName(extension, zlc.season.rxdownload3.helper.UtilsKt.getPackageName(context, apkFile));
            extension.getMission().emitStatusWithNotification(new ApkInstallExtension.InstallingStatus(extension.getMission().getStatus()));
            // Result observation is started before the install activity is launched.
            ApkInstallExtension.observeInstallResult(extension);
            Context activityContext = extension.getContext();
            File installFile = ApkInstallExtension.getApkFile(extension);
            if (installFile == null) {
                Intrinsics.throwNpe();
            }

            String apkPath = installFile.getPath();
            Intrinsics.checkExpressionValueIsNotNull(apkPath, "apkFile!!.path");
            ApkInstallExtension.ApkInstallActivity.Companion.start(activityContext, apkPath);
            // The value 1 carries no data; subscribers only learn that the install screen was
            // started.
            emitter.onSuccess(1);
        }else {
            extension.getMission().emitStatusWithNotification(new Failed(new Status(0L, 0L, false, 7, (DefaultConstructorMarker)null), new ApkInstallExtension.ApkFileMissingException()));
            emitter.onError(new ApkInstallExtension.ApkFileMissingException());

        }


    }

    ApkInstallOnSubscribe(ApkInstallExtension extension) {
        this.extension = extension;
    }


    final ApkInstallExtension extension;
}
