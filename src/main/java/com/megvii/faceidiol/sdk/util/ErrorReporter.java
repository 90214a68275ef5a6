/*
 * Keeps at most one dialog per screen: both show methods dismiss the current one before building
 * the next, and release closes whatever is left when the screen goes away.
 */
package com.megvii.faceidiol.sdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** The capture screen's dialogs: an error message, and the exit/retry dialog after a timeout. */
public class ErrorReporter {

    private final Activity activity;
    private AlertDialog dialog;

    public ErrorReporter(Activity activity) {
        this.activity = activity;
    }

    /** Shows message with one button; with finish, the button (or back) also closes the screen. */
    public void report(String message, final boolean finish) {
        // Nothing is shown on a finishing activity, whose window may already be going away.
        if (activity.isFinishing()) {
            return;
        }
        dismiss();
        dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        // finish is fixed when report is called; without it the button closes only
                        // the dialog and the screen stays.
                        if (finish) {
                            activity.finish();
                        }
                    }
                })
                .create();
        dialog.show();
    }

    /** Shows content as a dialog, about four fifths of the screen's narrower side wide. */
    public AlertDialog showErrorDialog(View content, boolean cancelable, boolean isPortrait) {
        dismiss();
        dialog = new AlertDialog.Builder(activity).setView(content).setCancelable(cancelable).create();
        dialog.show();
        Window window = dialog.getWindow();
        // Width is changed after show, on the dialog's window: a 1080-pixel-wide portrait screen
        // gives 1080 * 4 / 5 = 864 pixels, and landscape uses the height, the narrower side there.
        if (window != null) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            int side = isPortrait ? metrics.widthPixels : metrics.heightPixels;
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = side * 4 / 5;
            window.setAttributes(params);
        }
        return dialog;
    }

    public void release() {
        dismiss();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Set to null even when the dialog was not showing, so a closed dialog is not kept.
        dialog = null;
    }
}
