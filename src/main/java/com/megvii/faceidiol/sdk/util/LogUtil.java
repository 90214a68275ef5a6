/*
 * Every message goes out at debug level under one tag, as the title and message joined by a space.
 */
package com.megvii.faceidiol.sdk.util;

import android.util.Log;

/** The SDK's debug log. */
public final class LogUtil {

    static final String TAG = "IdCardSdk";

    private LogUtil() {
    }

    public static void log(String title, String message) {
        Log.d(TAG, title + " " + message);
    }
}
