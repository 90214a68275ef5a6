package app.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\u0018\0 \u00032\u00020\u0001:\u0002\u0003\u0004B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0005"},
   d2 = {"Lcom/common/basic/utils/ClickUtils;", "", "()V", "Companion", "ProxyOnclickListener", "basic_release"},
   k = 1,
   mv = {1, 1, 13}
)
public final class ClickUtils {
   private static long lastClickTime;
   private static int lastClickViewId;
   public static final ClickUtils.Companion Companion = new ClickUtils.Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);

   public static final long getLastClickTime() {
      return lastClickTime;
   }

   public static final void setLastClickTime(long time) {
      lastClickTime = time;
   }

   public static final int getLastClickViewId() {
      return lastClickViewId;
   }

   public static final void setLastClickViewId(int viewId) {
      lastClickViewId = viewId;
   }

   public static final class ProxyOnclickListener implements View.OnClickListener {
      private long lastClickTime;
      @NotNull
      private final View.OnClickListener delegate;
      private final int interval;

      @NotNull
      public final View.OnClickListener getDelegate() {
         return this.delegate;
      }

      @Override
      public void onClick(@NotNull View v) {
         Intrinsics.checkParameterIsNotNull(v, "v");
         long time = System.currentTimeMillis();
         if (time - this.lastClickTime > (long)this.interval) {
            this.lastClickTime = time;
            Log.e("OnClickListenerProxy", "OnClickListenerProxy" + this);
            this.delegate.onClick(v);
         } else {
            Log.e("OnClickListenerProxy", "-------");
         }

      }

      public ProxyOnclickListener(@NotNull View.OnClickListener onclick) {
         Intrinsics.checkParameterIsNotNull(onclick, "onclick");
         this.delegate = onclick;
         this.interval = 500;
      }
   }

   public static final class Companion {
      public final void hookActivityLayout(@NotNull Activity activity) {
         Intrinsics.checkParameterIsNotNull(activity, "activity");
         activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ActivityLayoutListener(activity));
      }

      // Lets ActivityLayoutListener reach the private tree walk
      public static final void hookViewTree(Companion companion, View view, int depth) {
         companion.hookViewTreeRecursive(view, depth);
      }

      private final void hookViewTreeRecursive(View view, int depth) {
         if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof ViewGroup) {
               boolean hierarchyStructure = depth > 0;
               if (view instanceof RecyclerView && !hierarchyStructure) {
                  depth = 1;
               } else {
                  this.wrapClickListener(view);
                  depth += hierarchyStructure ? 1 : 0;
               }

               int i = 0;

               for(int childCount = ((ViewGroup)view).getChildCount(); i < childCount; ++i) {
                  View child = ((ViewGroup)view).getChildAt(i);
                  Intrinsics.checkExpressionValueIsNotNull(child, "child");
                  this.hookViewTreeRecursive(child, depth);
               }
            } else {
               this.wrapClickListener(view);
            }
         }

      }

      private final void wrapClickListener(View view) {
         try {
            Method listenerInfoMethod = Class.forName("android.view.View").getDeclaredMethod("getListenerInfo");
            Intrinsics.checkExpressionValueIsNotNull(listenerInfoMethod, "listenerInfoMethod");
            if (!listenerInfoMethod.isAccessible()) {
               listenerInfoMethod.setAccessible(true);
            }

            Object listenerInfo = listenerInfoMethod.invoke(view);
            Field onClickListenerField = Class.forName("android.view.View$ListenerInfo").getDeclaredField("mOnClickListener");
            Intrinsics.checkExpressionValueIsNotNull(onClickListenerField, "onClickListenerField");
            if (!onClickListenerField.isAccessible()) {
               onClickListenerField.setAccessible(true);
            }

            Object fieldValue = onClickListenerField.get(listenerInfo);
            View.OnClickListener onClickListener = fieldValue instanceof View.OnClickListener ? (View.OnClickListener) fieldValue : null;
            if (onClickListener != null) {
               if (!(onClickListener instanceof ClickUtils.ProxyOnclickListener)) {
                  onClickListenerField.set(listenerInfo, new ClickUtils.ProxyOnclickListener(onClickListener));
               } else {
                  Log.e("OnClickListenerProxy", "setted proxy listener ");
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

      }

      public final boolean isFastClick(@NotNull View v, long interval) {
         Intrinsics.checkParameterIsNotNull(v, "v");
         long viewId = (long)v.getId();
         long currentTime = System.currentTimeMillis();
         boolean isFast;
         if (Math.abs(currentTime - getLastClickTime()) < interval && viewId == (long)getLastClickViewId()) {
            System.out.println("-------1--------");
            isFast = true;
         } else {
            System.out.println("-------2--------");
            setLastClickTime(currentTime);
            setLastClickViewId((int)viewId);
            isFast = false;
         }

         return isFast;
      }

      private Companion() {
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
