/*
 * Maps each tick index of a one-second interval to the seconds left in a countdown, reading the
 * start value from a shared IntRef.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

final class CountdownMapper implements io.reactivex.functions.Function<Long, Integer> {
   final Ref.IntRef counter;

   // Seconds left: start value minus elapsed ticks
   @NotNull
   @Override
   public final Integer apply(@NotNull Long it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // With a start of 3, ticks 0, 1, 2 and 3 give 3, 2, 1 and 0.
      return this.counter.element - (int)it.longValue();
   }

   CountdownMapper(Ref.IntRef counter) {
      this.counter = counter;
   }
}
