package app.model.event;

import android.os.CountDownTimer;

/**
 * One running countdown, posted on the app's event bus each second: its id keys CountTimeUtils'
 * timers, its tag tells the subscriber whose countdown it is.
 */
public final class CountdownEvent {
    private final String id;
    private final String tag;
    private int remainingSeconds;
    private CountDownTimer timer;

    public CountdownEvent(String tag) {
        this.id = tag;
        this.tag = tag;
    }

    public String getId() {
        return id;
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
