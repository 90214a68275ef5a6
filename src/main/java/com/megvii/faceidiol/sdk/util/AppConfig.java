/*
 * Each getter reads through SdkSettings on every call, so a value saved a moment before is seen at
 * once; with nothing stored, mode 0, portrait true and empty strings come back.
 */
package com.megvii.faceidiol.sdk.util;

import android.content.Context;

/**
 * What the capture screens read of the SDK's stored settings (written by SdkSettings when the
 * authorisation and IdCardUploader.startUpload run): the orientation, the card mode (0 both sides,
 * 1 front, 2 back), and the capture's biz token (the session id) and biz number (the request id).
 */
public class AppConfig {

    public static boolean isPortrait(Context context) {
        return SdkSettings.isPortrait(context);
    }

    public static int getCardMode(Context context) {
        return SdkSettings.getCardMode(context);
    }

    public static String getSessionId(Context context) {
        return SdkSettings.getBizToken(context);
    }

    public static String getRequestId(Context context) {
        return SdkSettings.getBizNo(context);
    }
}
