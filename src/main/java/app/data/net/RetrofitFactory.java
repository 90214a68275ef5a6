package app.data.net;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@Metadata(
   bv = {1, 0, 3},
   d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \n2\u00020\u0001:\u0001\nB\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001f\u0010\u0005\u001a\u0002H\u0006\"\u0004\b\0\u0010\u00062\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u0002H\u00060\b\u00a2\u0006\u0002\u0010\tR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b",
   d2 = {"Lcom/common/basic/data/net/RetrofitFactory;", "", "()V", "retrofit", "Lretrofit2/Retrofit;", "create", "T", "service", "Ljava/lang/Class;", "(Ljava/lang/Class;)Ljava/lang/Object;", "Companion", "basic_release"},
   k = 1,
   mv = {1, 1, 13}
)
public final class RetrofitFactory {
   private final Retrofit retrofit;
   public static final RetrofitFactory.Companion Companion = new RetrofitFactory.Companion((DefaultConstructorMarker)null);
   @NotNull
   private static final Lazy lazyInstance$delegate = LazyKt.lazy(RetrofitFactoryInitializer.INSTANCE);

   private RetrofitFactory() {
      Retrofit built = (new Retrofit.Builder()).baseUrl(System.getProperty("api.base.url", "https://api.example/")).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(com.common.basic.common.HttpClientProvider.INSTANCE.getClient()).build();
      Intrinsics.checkExpressionValueIsNotNull(built, "Retrofit.Builder()\n     \u2026ent)\n            .build()");
      this.retrofit = built;
   }

   public RetrofitFactory(DefaultConstructorMarker $constructor_marker) {
      this();
   }

   public static final Lazy access$getLazyInstance$cp() {
      return lazyInstance$delegate;
   }

   public final <T> T create(@NotNull Class<T> service) {
      Intrinsics.checkParameterIsNotNull(service, "service");
      return this.retrofit.create(service);
   }

   public static final class Companion {
      static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RetrofitFactory.Companion.class), "instance", "getInstance()Lcom/common/basic/data/net/RetrofitFactory;"))};

      @NotNull
      public final RetrofitFactory getInstance() {
         Lazy lazy = RetrofitFactory.access$getLazyInstance$cp();
         return (RetrofitFactory)lazy.getValue();
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
