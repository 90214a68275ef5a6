/*
 * Converts the guide view's frame into a pixel rectangle on the camera frame and stores it in the
 * activity's detectRect. The guide position is read as fractions that are scaled by the camera
 * size, with width and height swapped in portrait. Each edge is then moved inward by one when it
 * is odd.
 */
package com.megvii.faceidiol.sdk.activity;

import android.graphics.Rect;
import android.graphics.RectF;

import com.megvii.faceidiol.sdk.util.Logger;

/**
 * 计算检测区域
 */
class RectCalculator implements Runnable {
    final IDCardDetectActivity activity;

    RectCalculator(IDCardDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        float w = this.activity.cameraHelper.width;
        float h = this.activity.cameraHelper.height;
        // In portrait the camera width and height are exchanged, so horizontal fractions scale by
        // the camera height.
        if (activity.isPortrait) {
            w = this.activity.cameraHelper.height;
            h = this.activity.cameraHelper.width;
        }
        RectF realFrame;
        if (activity.isPortrait) {
            realFrame = activity.guideView.getPosition();
        } else {
            realFrame = activity.guideViewH.getPosition();
        }
        this.activity.detectRect = new Rect();
        // The int cast truncates, so 0.105 of 1080 is 113.4 and becomes 113.
        this.activity.detectRect.left = (int) (realFrame.left * w);
        this.activity.detectRect.top = (int) (realFrame.top * h);
        this.activity.detectRect.right = (int) (realFrame.right * w);
        this.activity.detectRect.bottom = (int) (realFrame.bottom * h);
        //将rect的各边调整为偶数
        if (!this.activity.isEvenNumber(this.activity.detectRect.left)) {
            this.activity.detectRect.left = this.activity.detectRect.left + 1;
        }
        if (!this.activity.isEvenNumber(this.activity.detectRect.top)) {
            this.activity.detectRect.top = this.activity.detectRect.top + 1;
        }
        if (!this.activity.isEvenNumber(this.activity.detectRect.right)) {
            this.activity.detectRect.right = this.activity.detectRect.right - 1;
        }
        if (!this.activity.isEvenNumber(this.activity.detectRect.bottom)) {
            this.activity.detectRect.bottom = this.activity.detectRect.bottom - 1;
        }
        Logger.log("rect left", this.activity.detectRect.left + "");
        Logger.log("rect right", this.activity.detectRect.right + "");
        Logger.log("rect top", this.activity.detectRect.top + "");
        Logger.log("rect bottom", this.activity.detectRect.bottom + "");
    }
}
