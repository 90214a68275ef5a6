package app.util;

import android.os.CountDownTimer;

import app.model.event.CountdownEvent;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * 倒计时工具类
 */
@Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004"},
        d2 = {"Lcom/common/basic/utils/CountTimeUtils;", "", "()V", "Companion", "basic_release"},
        k = 1,
        mv = {1, 1, 13}
)
public final class CountTimeUtils {
    public static final Companion Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);
    private static final String TAG = "CountTimeUtils";
    @NotNull
    private static HashMap<String, CountdownEvent> countdownEvents = new HashMap<>();

    public static final HashMap getEvents() {
        return countdownEvents;
    }

    public static final void setEvents(HashMap events) {
        countdownEvents = events;
    }

    public static final class Companion {
        @NotNull
        public final io.reactivex.Observable<Integer> countdown(int seconds) {
            Ref.IntRef counter = new Ref.IntRef();
            counter.element = seconds;
            if (seconds < 0) {
                counter.element = 0;
            }

            io.reactivex.Observable observable = io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new CountdownMapper(counter)).take(counter.element + 1L).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.interval(0, 1\u2026dSchedulers.mainThread())");
            return observable;
        }

        public final void cancelCountdown(@NotNull String key) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            if (getCountdownEvents().containsKey(key)) {
                CountdownEvent durationEvent = getCountdownEvents().get(key);
                CountDownTimer timer;
                if (durationEvent != null) {
                    timer = durationEvent.getTimer();
                    if (timer != null) {
                        timer.cancel();
                    }
                }

                getCountdownEvents().remove(key);
            }

        }


        @NotNull
        public final HashMap<String, CountdownEvent> getCountdownEvents() {
            return CountTimeUtils.getEvents();
        }

        public final void setCountdownEvents(@NotNull HashMap<String, CountdownEvent> countdownEvents) {
            Intrinsics.checkParameterIsNotNull(countdownEvents, "<set-?>");
            CountTimeUtils.setEvents(countdownEvents);
        }

        public final void startCountdown(long duration, @NotNull CountdownEvent event) {
            Intrinsics.checkParameterIsNotNull(event, "event");
            if (!getCountdownEvents().containsKey(event.getId())) {
                getCountdownEvents().put(event.getId(), event);
                CountDownTimer countDownTimer = new EventCountDownTimer(event, duration, duration * 1000L, 1000L);
                countDownTimer.start();
                event.setTimer(countDownTimer);
            }
        }

        public final void cancelAll() {
            for (Map.Entry<String, CountdownEvent> entry : getCountdownEvents().entrySet()) {
                CountDownTimer timer = entry.getValue().getTimer();
                if (timer != null) {
                    timer.cancel();
                }
            }

            getCountdownEvents().clear();
        }

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
