/*
 * Shows the activity's toast, then turns detection on, in that order.
 */
package com.megvii.faceidiol.sdk.activity;

class StartDetectRunnable implements Runnable {
    final IDCardDetectActivity activity;

    StartDetectRunnable(IDCardDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.toastHelper.show();
        activity.setDetectEnabled(true);
    }
}
