/*
 * Holds the pending update's version, description, force flag and download URL as static fields
 * behind the INSTANCE singleton. CheckUpdateService fills it before it opens UpdateDialog. Because
 * the fields are static, each write replaces the previous check's values.
 */
package com.common.basic.utils.upgrade;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateInfoHolder {
    private static String serverVersion = "";
    private static String versionDescription = "";
    /**
     * Until the first write the update counts as forced.
     */
    private static boolean forceUpdate = true;
    private static String downloadUrl = "";
    public static final UpdateInfoHolder INSTANCE;

    public final String getVersionDescription() {
        return this.versionDescription;
    }

    public final void setVersionDescription(String value) {
        // A null value throws here, so callers must turn nulls into empty strings first.
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.versionDescription = value;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final void setDownloadUrl(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.downloadUrl = value;
    }

    public final String getServerVersion() {
        return this.serverVersion;
    }

    public final void setServerVersion(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.serverVersion = value;
    }

    public final boolean getForceUpdate() {
        return this.forceUpdate;
    }

    public final void setForceUpdate(boolean value) {
        this.forceUpdate = value;
    }

    private UpdateInfoHolder() {
    }

    static {
        INSTANCE = new UpdateInfoHolder();
    }
}
