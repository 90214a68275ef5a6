package app.data.net;

import g.l.b.J;

import l.d.a.d_2;

// Creates the lazily initialised RetrofitFactory instance.
final class RetrofitFactoryInitializer extends J<RetrofitFactory> implements g.l.a.a_2<RetrofitFactory> {
   public static final RetrofitFactoryInitializer INSTANCE = new RetrofitFactoryInitializer();

   @Override
   @d_2
   public final RetrofitFactory g() {
      // The marker argument is unused; this constructor only delegates to the private one.
      return new RetrofitFactory(null);
   }

   RetrofitFactoryInitializer() {
      super(0);
   }
}
