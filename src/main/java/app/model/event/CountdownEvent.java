/*
 * A mutable holder that pairs a countdown's tag with its remaining seconds and its CountDownTimer;
 * getId and getTag return the same string. The count and the timer are set through setters after
 * construction, so they start as 0 and null.
 */
package app.model.event;

import android.os.CountDownTimer;

/**
 * One running countdown, posted on the app's event bus each second: its tag tells the subscriber
 * whose countdown it is, and is also the id that keys CountTimeUtils' timers.
 */
public final class CountdownEvent {
    private final String tag;
    private int remainingSeconds;
    private CountDownTimer timer;

    public CountdownEvent(String tag) {
        this.tag = tag;
    }

    public String getId() {
        return tag;
    }

    public String getTag() {
        return tag;
    }

    public int getRemainingSeconds() {
        return remainingSeconds;
    }

    public void setRemaining(int remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    public CountDownTimer getTimer() {
        return timer;
    }

    public void setTimer(CountDownTimer timer) {
        this.timer = timer;
    }
}
