/*
 * Holds only the activity it was created with and has no behaviour of its own.
 */
package com.megvii.faceidiol.sdk.util;

import android.app.Activity;

/** The entry screen's presenter; the screen creates it and calls nothing on it. */
public class LoadingPresenter {

    private final Activity activity;

    public LoadingPresenter(Activity activity) {
        this.activity = activity;
    }
}
