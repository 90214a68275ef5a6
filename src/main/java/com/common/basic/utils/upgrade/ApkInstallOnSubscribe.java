package com.common.basic.utils.upgrade;

import android.content.Context;

import e.a.u;
import e.a.w;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.io.File;

import zlc.season.rxdownload3.core.I;
import zlc.season.rxdownload3.core.gb;

final class ApkInstallOnSubscribe<T> implements w<T> {

    @Override
    public final void a(@NotNull u<Object> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // check apk file exists
        ApkInstallExtension.setApkFile(extension, extension.getMission().c());
        // A missing file puts an error status on the mission and fails the emitter, so no install
        // screen opens.
        if (ApkInstallExtension.getApkFile(extension) != null){
            ApkInstallExtension target = extension;
            Context context = extension.getContext();
            File apkFile = ApkInstallExtension.getApkFile(extension);
            if (apkFile == null) {
                Intrinsics.throwNpe();
            }

            // The package name has to be stored before install results are observed, because
            // ApkStatusConsumer matches each result against it.
            ApkInstallExtension.setApkPackageName(target, zlc.season.rxdownload3.helper.c_2.a(context, apkFile));
            extension.getMission().b(new ApkInstallExtension.InstallingStatus(extension.getMission().f()));
            ApkInstallExtension.observeInstallResult(extension);
            ApkInstallExtension.ApkInstallActivity.Companion activityStarter = ApkInstallExtension.ApkInstallActivity.Companion;
            Context activityContext = extension.getContext();
            // The file is read again, so the null check is repeated before the path is used.
            File installFile = ApkInstallExtension.getApkFile(extension);
            if (installFile == null) {
                Intrinsics.throwNpe();
            }

            String apkPath = installFile.getPath();
            Intrinsics.checkExpressionValueIsNotNull(apkPath, "apkFile!!.path");
            activityStarter.start(activityContext, apkPath);
            it.c(1);
        }else {
            // The mission status and the emitter error each get their own exception instance.
            extension.getMission().b(new I(new gb(0L, 0L, false, 7, (DefaultConstructorMarker)null), new ApkInstallExtension.ApkFileMissingException()));
            it.a(new ApkInstallExtension.ApkFileMissingException());

        }


    }

    ApkInstallOnSubscribe(ApkInstallExtension extension) {
        this.extension = extension;
    }


    final ApkInstallExtension extension;
}
