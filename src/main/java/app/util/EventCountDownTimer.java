/*
 * Counts down a CountdownEvent. Each second it posts the event to EventBus with the whole seconds
 * left, and on finish it posts it once more with 0. Its id is then removed from the CountTimeUtils
 * registry, so startCountdown can run that id again.
 */
package app.util;

import android.os.CountDownTimer;

import app.model.event.CountdownEvent;

public final class EventCountDownTimer extends CountDownTimer {
   final CountdownEvent event;
   final long duration;

   @Override
   public void onFinish() {
      this.event.setRemaining(0);
      EventBus.INSTANCE.post(this.event);
      CountTimeUtils.Companion.getCountdownEvents().remove(this.event.getId());
   }

   @Override
   public void onTick(long millisUntilFinished) {
      // Integer division truncates; for example, 2999 ms left posts 2.
      this.event.setRemaining((int)(millisUntilFinished / (long)1000));
      EventBus.INSTANCE.post(this.event);
   }

   EventCountDownTimer(CountdownEvent event, long duration, long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.event = event;
      this.duration = duration;
   }
}
