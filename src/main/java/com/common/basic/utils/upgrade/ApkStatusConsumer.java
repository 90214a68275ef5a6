/*
 * Turns (installed, packageName) pairs into mission statuses for the extension's APK. Pairs for
 * other packages are ignored. A true flag emits InstalledStatus, and a false flag sets the mission
 * back to Succeed with its current status.
 */
package com.common.basic.utils.upgrade;

import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import zlc.season.rxdownload3.core.Succeed;

final class ApkStatusConsumer implements Consumer<Pair<Boolean, String>> {

    @Override
    public final void accept(Pair<Boolean, String> installResult) {

        String packageName = installResult.getSecond();
        // areEqual accepts nulls, so if no package name was stored, only a pair with a null name
        // matches.
        if (Intrinsics.areEqual(packageName, ApkInstallExtension.getApkPackageName(extension))) {
            if (installResult.getFirst()) {
                extension.getMission().emitStatusWithNotification(new ApkInstallExtension.InstalledStatus(extension.getMission().getStatus()));
            } else {
                extension.getMission().emitStatusWithNotification(new Succeed(extension.getMission().getStatus()));
            }
        }
    }


    ApkStatusConsumer(ApkInstallExtension extension) {
        this.extension = extension;
    }


    final ApkInstallExtension extension;
}
