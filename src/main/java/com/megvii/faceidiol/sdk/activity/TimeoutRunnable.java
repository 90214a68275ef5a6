/*
 * Checks how long the current side has been detecting and escalates. After 5 s it shows the fail
 * tip for failType. After 15 s it logs a timeout for the current side, stops detection and shows
 * the exit dialog.
 */
package com.megvii.faceidiol.sdk.activity;

import android.view.View;

import com.megvii.faceidiol.sdk.util.Tracker;

class TimeoutRunnable implements Runnable {
    final IDCardDetectActivity.DetectThread thread;
    final int failType;

    TimeoutRunnable(IDCardDetectActivity.DetectThread thread, int failType) {
        this.thread = thread;
        this.failType = failType;
    }

    @Override
    public void run() {
        // The 15 s branch is tested first, so at 20 s only the timeout path runs, at 7 s only the
        // tip shows, and under 5 s nothing happens.
        if (System.currentTimeMillis() - this.thread.activity.detectStartTime >= 15000) {
            if (this.thread.activity.cardSide == com.megvii.idcardquality.bean.IDCardAttr.IDCardSide.IDCARD_SIDE_BACK) {
                Tracker.logEvent(this.thread.activity.sessionId, "fail_backside_timeout");
            } else {
                Tracker.logEvent(this.thread.activity.sessionId, "fail_frontside_timeout");
            }
            this.thread.activity.detecting = false;
            View contentView = this.thread.activity.createExitDialogView();
            // No new dialog is created while one is already showing.
            if (this.thread.activity.exitDialog == null || !this.thread.activity.exitDialog.isShowing()) {
                this.thread.activity.exitDialog = this.thread.activity.errorReporter.showErrorDialog(contentView, false, this.thread.activity.isPortrait);
            }
        } else if (System.currentTimeMillis() - this.thread.activity.detectStartTime >= 5000) {
            this.thread.activity.showFailTip(this.failType);
        }
    }
}
