/*
 * Static fields shared by every screen; they stay 0 until initScreen runs and keep the size in the
 * orientation current at that call.
 */
package com.megvii.faceidiol.sdk.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/** The screen's size in pixels, read once per screen by initScreen. */
public class ScreenUtils {

    public static int screenWidth;
    public static int screenHeight;

    public static void initScreen(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
