/*
 * Reports the end of an animated step: when the animator it listens to finishes, it calls the
 * stored callback's onStepFinished with the index given at construction, so the caller learns
 * which step ended.
 */
package com.megvii.faceidiol.sdk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import cn.idcard.sdk.base.callback.OnStepFinishedListener;

class CheckMarkEndListener extends AnimatorListenerAdapter {
    final OnStepFinishedListener callback;
    final int index;
    final CheckMarkView view;

    CheckMarkEndListener(CheckMarkView view, OnStepFinishedListener callback, int index) {
        this.view = view;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.onStepFinished(index);
    }
}
