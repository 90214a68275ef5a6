/*
 * requestFeature throws once content has been set, so this must run before setContentView; the
 * flag hides the status bar for the window.
 */
package com.megvii.faceidiol.sdk.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/** Full-screen window for the landscape capture screen. */
public class ThemeUtils {

    public static void setFullScreen(Activity activity) {
        Window window = activity.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
