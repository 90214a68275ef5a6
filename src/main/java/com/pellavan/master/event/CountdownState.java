/*
 * Mutable holder for a countdown: the seconds left, the Android CountDownTimer driving it and the
 * text to show. Nothing here starts, ticks or cancels the timer; callers update the fields. The
 * timer stays null until setTimer is called.
 */
package com.pellavan.master.event;

import android.os.CountDownTimer;

import org.jetbrains.annotations.NotNull;

public final class CountdownState {
    private int remainingSeconds;
    private CountDownTimer timer;
    @NotNull
    private String text = "";

    public final int getRemainingSeconds() {
        return this.remainingSeconds;
    }

    public final CountDownTimer getTimer() {
        return this.timer;
    }

    @NotNull
    public final String getText() {
        return this.text;
    }

    public final void setRemainingSeconds(int remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    public final void setTimer(CountDownTimer countDownTimer) {
        this.timer = countDownTimer;
    }

    public final void setText(@NotNull String text) {
        this.text = text;
    }
}
