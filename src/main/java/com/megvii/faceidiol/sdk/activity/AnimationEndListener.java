/*
 * When an animation ends, waits the activity's retryDelay on the success layout's queue, then runs
 * HideViewRunnable to hide that layout and move on.
 */
package com.megvii.faceidiol.sdk.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter {
    final IDCardDetectActivity activity;

    AnimationEndListener(IDCardDetectActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        this.activity.successLayout.postDelayed(new HideViewRunnable(this.activity), activity.retryDelay);
    }
}
