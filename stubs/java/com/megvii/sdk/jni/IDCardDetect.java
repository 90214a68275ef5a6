package com.megvii.sdk.jni;

/**
 * Stand-in for the ID-card SDK's native library (its .so cannot be had here). nativeGetContext
 * gives the text sent as auth_msg with the authorisation; nativeSetLicence refuses every licence,
 * so the SDK's licence check stays in force.
 */
public final class IDCardDetect {

    private IDCardDetect() {
    }

    public static String nativeGetContext(String installId, String version) {
        return "install_id=" + installId + "&version=" + version;
    }

    public static boolean nativeSetLicence(String licence) {
        return false;
    }
}
