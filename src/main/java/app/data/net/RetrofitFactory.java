package app.data.net;

import g.C;
import g.l.b.I;
import g.l.b.da;
import g.l.b.ia;
import g.l.b.v;
import g.r.l_2;
import g.s_2;
import g.u_2;

import l.d.a.d_2;

import m.H;
import m.a.a.h_2;

@C(
   bv = {1, 0, 3},
   d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \n2\u00020\u0001:\u0001\nB\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001f\u0010\u0005\u001a\u0002H\u0006\"\u0004\b\0\u0010\u00062\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u0002H\u00060\b\u00a2\u0006\u0002\u0010\tR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b",
   d2 = {"Lcom/common/basic/data/net/RetrofitFactory;", "", "()V", "retrofit", "Lretrofit2/Retrofit;", "create", "T", "service", "Ljava/lang/Class;", "(Ljava/lang/Class;)Ljava/lang/Object;", "Companion", "basic_release"},
   k = 1,
   mv = {1, 1, 13}
)
public final class RetrofitFactory {
   private final H retrofit;
   public static final RetrofitFactory.Companion Companion = new RetrofitFactory.Companion((v)null);
   @d_2
   private static final s_2 lazyInstance$delegate = u_2.a(RetrofitFactoryInitializer.INSTANCE);

   private RetrofitFactory() {
      H built = (new H.a_2()).a("https://api.example/").a(m.b.a.a_2.a()).a(h_2.a()).a(com.common.basic.common.HttpClientProvider.INSTANCE.getClient()).a();
      I.a(built, "Retrofit.Builder()\n     \u2026ent)\n            .build()");
      this.retrofit = built;
   }

   public RetrofitFactory(v $constructor_marker) {
      this();
   }

   public static final s_2 access$getLazyInstance$cp() {
      return lazyInstance$delegate;
   }

   public final <T> T create(@d_2 Class<T> service) {
      I.f(service, "service");
      return this.retrofit.a(service);
   }

   public static final class Companion {
      static final l_2[] $$delegatedProperties = new l_2[]{ia.a(new da(ia.b(RetrofitFactory.Companion.class), "instance", "getInstance()Lcom/common/basic/data/net/RetrofitFactory;"))};

      @d_2
      public final RetrofitFactory getInstance() {
         s_2 lazy = RetrofitFactory.access$getLazyInstance$cp();
         Companion companion = RetrofitFactory.Companion;
         l_2 property = $$delegatedProperties[0];
         return (RetrofitFactory)lazy.getValue();
      }

      private Companion() {
      }

      public Companion(v $constructor_marker) {
         this();
      }
   }
}
