package app.util;

import g.l.b.I;
import g.l.b.ha;

import org.jetbrains.annotations.NotNull;

final class CountdownMapper<T, R> implements e.a.f.o<Long, Integer> {
   final ha.f_2 $counter;

   // Seconds left: start value minus elapsed ticks
   @NotNull
   @Override
   public final Integer apply(@NotNull Long it) {
      I.f(it, "it");
      // For a start of 10, tick 0 gives 10 and tick 10 gives 0.
      return this.$counter.a - (int)it.longValue();
   }

   CountdownMapper(ha.f_2 counter) {
      this.$counter = counter;
   }
}
