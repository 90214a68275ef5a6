package com.megvii.faceidiol.sdk.activity;

import android.view.View;

class HidePassLayoutRunnable implements Runnable {
    final AnimationEndListener listener;

    HidePassLayoutRunnable(AnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Same steps as HideViewRunnable: it hides the pass layout and moves to the next side.
        this.listener.activity.successLayout.setVisibility(View.GONE);
        this.listener.activity.onSideDetected();
    }
}
