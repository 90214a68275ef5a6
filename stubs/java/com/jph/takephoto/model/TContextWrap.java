// Stand-in for TakePhoto (com.jph.takephoto), which no registry serves: only the members MainActivity calls, written from its calls.
package com.jph.takephoto.model;

import android.app.Activity;

/** The activity that asks for permissions and receives the results. */
public final class TContextWrap {
    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
