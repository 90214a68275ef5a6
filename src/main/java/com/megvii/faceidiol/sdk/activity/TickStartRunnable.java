/*
 * Runnable that starts the detect activity's check-mark view; the activity itself goes to start as
 * its second argument.
 */
package com.megvii.faceidiol.sdk.activity;

class TickStartRunnable implements Runnable {
    final IDCardDetectActivity activity;

    TickStartRunnable(IDCardDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Starts the check-mark view, passing 200 and the activity.
        this.activity.checkMarkView.start(200, activity);
    }
}
