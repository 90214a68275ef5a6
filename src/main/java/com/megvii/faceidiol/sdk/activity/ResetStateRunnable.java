package com.megvii.faceidiol.sdk.activity;

class ResetStateRunnable implements Runnable {
    final IDCardDetectActivity activity;

    ResetStateRunnable(IDCardDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Guide lines stop drawing before the card images are uploaded.
        activity.setDrawLine(false);
        activity.uploadCardImages();
    }
}
