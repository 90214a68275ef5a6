/*
 * Forwards every frame of a value animation to the check-mark view as its tick ratio, so the tick
 * is drawn in step with the animator.
 */
package com.megvii.faceidiol.sdk.activity;

import android.animation.ValueAnimator;

class TickRatioListener implements ValueAnimator.AnimatorUpdateListener {
    final IDCardDetectActivity activity;

    TickRatioListener(IDCardDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws.
        Float ratio = (Float) animation.getAnimatedValue();
        // Sets the current animated value on each call, not a change from the previous frame.
        activity.checkMarkView.setTickRatio(ratio);
    }
}
