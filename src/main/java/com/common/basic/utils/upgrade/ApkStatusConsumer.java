package com.common.basic.utils.upgrade;

import e.a.f.g_2;
import g.G;
import kotlin.jvm.internal.Intrinsics;

import zlc.season.rxdownload3.core.hb;

/**
 * Events for other packages are ignored. A true flag moves the mission to InstalledStatus, and any
 * other value sets the alternate status.
 */
final class ApkStatusConsumer<T> implements g_2<G<Boolean, String>> {

    @Override
    public final void accept(G<Boolean, String> status) {

        String packageName = (String) status.d();
        if (Intrinsics.areEqual(packageName, ApkInstallExtension.getApkPackageName(extension))) {
            if (((Boolean) status.c()).booleanValue()) {
                extension.getMission().b(new ApkInstallExtension.InstalledStatus(extension.getMission().f()));
            } else {
                extension.getMission().b(new hb(extension.getMission().f()));
            }
        }
    }


    ApkStatusConsumer(ApkInstallExtension extension) {
        this.extension = extension;
    }


    final ApkInstallExtension extension;
}
