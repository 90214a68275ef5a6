/*
 * show records the text and centring on the calling thread, then posts the toast work; the toast
 * field is touched only in posted runnables, which run in order on the main thread.
 */
package com.megvii.faceidiol.sdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * One toast at a time for a screen: show replaces the one on screen, show() shows the last text
 * again, cancel hides it. Callable from any thread; the toast itself is handled on the main thread.
 */
public class ToastHelper {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Toast toast;
    private String lastText;
    private boolean lastCenter;

    public ToastHelper(Context context) {
        // Application context, so the helper does not keep a screen alive.
        this.context = context.getApplicationContext();
    }

    /** Shows text; centre puts it in the middle of the screen instead of at the bottom. */
    public void show(final String text, final boolean center) {
        lastText = text;
        lastCenter = center;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    // The previous toast is cancelled first so texts never queue up behind each
                    // other.
                    toast.cancel();
                }
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                // Without centre the system's default gravity is kept.
                if (center) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
            }
        });
    }

    /** Shows the last text again, if there was one. */
    public void show() {
        if (lastText != null) {
            show(lastText, lastCenter);
        }
    }

    public void cancel() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                    // Cleared so a later cancel has nothing left to cancel.
                    toast = null;
                }
            }
        });
    }
}
