/*
 * All three methods write the same debug line through LogUtil, so the chosen level makes no
 * difference in the output.
 */
package com.megvii.faceidiol.sdk.util;

/** The screens' log calls; one log with LogUtil, which the views and the network classes use. */
public class Logger {

    public static void log(String tag, String message) {
        LogUtil.log(tag, message);
    }

    public static void debug(String tag, String message) {
        LogUtil.log(tag, message);
    }

    public static void info(String tag, String message) {
        LogUtil.log(tag, message);
    }
}
