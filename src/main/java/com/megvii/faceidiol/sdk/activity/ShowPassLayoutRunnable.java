/*
 * Runs the step that shows the pass result on the capture activity, reached through
 * sideCheck.thread: it reveals the success layout, then starts the fade and fades in the tips.
 */
package com.megvii.faceidiol.sdk.activity;

import android.view.View;

class ShowPassLayoutRunnable implements Runnable {
    final SideCheckRunnable sideCheck;

    ShowPassLayoutRunnable(SideCheckRunnable sideCheck) {
        this.sideCheck = sideCheck;
    }

    @Override
    public void run() {
        // Guide lines are turned off before the pass layout is shown and the fade starts.
        this.sideCheck.thread.activity.setDrawLine(false);
        this.sideCheck.thread.activity.successLayout.setVisibility(View.VISIBLE);
        this.sideCheck.thread.activity.startFadeAnimation();
        this.sideCheck.thread.activity.fadeInTips();
    }
}
