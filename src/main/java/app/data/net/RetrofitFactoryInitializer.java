/*
 * Supplies the no-argument function that RetrofitFactory's lazy delegate runs once to build its
 * single factory, going through the marker-taking constructor that forwards to the private one.
 */
package app.data.net;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

// Creates the lazily initialised RetrofitFactory instance.
final class RetrofitFactoryInitializer extends Lambda<RetrofitFactory> implements kotlin.jvm.functions.Function0<RetrofitFactory> {
   public static final RetrofitFactoryInitializer INSTANCE = new RetrofitFactoryInitializer();

   @Override
   @NotNull
   public final RetrofitFactory invoke() {
      return new RetrofitFactory(null);
   }

   RetrofitFactoryInitializer() {
      // Arity 0 matches Function0, whose invoke takes no arguments.
      super(0);
   }
}
