/*
 * Passes each animation frame's value to a guide view's line ratio, using the portrait or the
 * landscape guide view according to the activity's orientation flag.
 */
package com.megvii.faceidiol.sdk.activity;

import android.animation.ValueAnimator;

/**
 * 背景线条动画
 */
class LineRatioListener implements ValueAnimator.AnimatorUpdateListener {

    final IDCardDetectActivity activity;

    LineRatioListener(IDCardDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, otherwise this cast throws.
        Float ratio = (Float) animation.getAnimatedValue();
        if (activity.isPortrait) {
            activity.guideView.setLineRatio(ratio);
        } else {
            activity.guideViewH.setLineRatio(ratio);
        }
    }
}
