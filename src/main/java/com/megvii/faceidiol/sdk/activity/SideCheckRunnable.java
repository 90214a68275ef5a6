/*
 * Chooses what follows a detected side: a front side in mode 0 gets the pass image and, 500 ms
 * later, the pass layout, while every other case goes straight to onSideDetected.
 */
package com.megvii.faceidiol.sdk.activity;

class SideCheckRunnable implements Runnable {
    final IDCardDetectActivity.DetectThread thread;

    SideCheckRunnable(IDCardDetectActivity.DetectThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        if (this.thread.activity.cardSide == com.megvii.idcardquality.bean.IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT && this.thread.activity.cardMode == 0) {
            this.thread.activity.updateDrawImage(false);
            this.thread.activity.successLayout.postDelayed(new ShowPassLayoutRunnable(this), 500);
        } else {
            this.thread.activity.onSideDetected();
        }
    }
}
