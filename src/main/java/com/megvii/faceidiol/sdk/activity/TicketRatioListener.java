package com.megvii.faceidiol.sdk.activity;

import android.animation.ValueAnimator;

class TicketRatioListener implements ValueAnimator.AnimatorUpdateListener {
    final IDCardDetectActivity activity;

    TicketRatioListener(IDCardDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws.
        Float ratio = (Float) animation.getAnimatedValue();
        activity.checkMarkView.setTicketRatio(ratio);
    }
}
