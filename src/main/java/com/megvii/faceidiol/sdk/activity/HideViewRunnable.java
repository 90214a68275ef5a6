/*
 * Hides the detection-passed layout first and only then tells the activity that the current side
 * is done.
 */
package com.megvii.faceidiol.sdk.activity;

import android.view.View;

class HideViewRunnable implements Runnable {
    final IDCardDetectActivity activity;

    HideViewRunnable(IDCardDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.successLayout.setVisibility(View.GONE);//隐藏检测通过布局
        activity.onSideDetected();
    }
}
