/*
 * Wraps the detect activity's upload step as a Runnable bound to the activity it was built with;
 * running it touches only that activity.
 */
package com.megvii.faceidiol.sdk.activity;

class UploadImagesRunnable implements Runnable {
    final IDCardDetectActivity activity;

    UploadImagesRunnable(IDCardDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Guide lines stop drawing before the card images are uploaded.
        activity.setDrawLine(false);
        activity.uploadCardImages();
    }
}
