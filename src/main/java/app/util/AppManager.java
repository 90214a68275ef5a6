/*
 * Tracks open activities in a static main stack plus two side stacks, so that groups of screens
 * can be finished together. Each push method creates its stack on first use. pushSecondary and
 * pushTertiary do not touch the main stack, so an activity is in the main stack only if
 * pushActivity was called for it. finishSecondary and finishTertiary finish their group and strip
 * it from the main stack, and finishActivity takes one activity out of all three stacks before
 * finishing it. All state is static and shared through INSTANCE.
 */
package app.util;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Stack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppManager {
   private static final String TAG = "AppManager";
   /**
    * Main stack; its top element is what currentActivity returns. It stays null until the first
    * pushActivity call.
    */
   private static Stack<Activity> activityStack;
   private static Stack<Activity> secondaryStack;
   private static Stack<Activity> tertiaryStack;
   private static AppManager instance;
   public static final AppManager INSTANCE = new AppManager();

   public final void pushActivity(@NotNull Activity activity) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      if (activityStack == null) {
         activityStack = new Stack();
      }

      activityStack.add(activity);
   }

   public final void pushSecondary(@NotNull Activity activity) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      if (secondaryStack == null) {
         secondaryStack = new Stack();
      }

      secondaryStack.add(activity);
   }

   public final void pushTertiary(@NotNull Activity activity) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      if (tertiaryStack == null) {
         tertiaryStack = new Stack();
      }

      tertiaryStack.add(activity);
   }

   /**
    * Finishes every secondary activity, drops them from the main stack, then empties the secondary
    * stack; it does nothing if that stack was never created.
    */
   public final void finishSecondary() {
      Stack<Activity> stack = secondaryStack;
      if (stack != null) {
         for (Activity activity : stack) {
            if (activity != null) {
               activity.finish();
            }
         }

         if (activityStack != null) {
            // removeAll must run before the clear below, because stack is the same object as
            // secondaryStack and clearing it first would leave nothing to remove.
            activityStack.removeAll(stack);
         }

         if (secondaryStack != null) {
            secondaryStack.clear();
         }
      }

   }

   public final void finishTertiary() {
      Stack<Activity> stack = tertiaryStack;
      // Unlike finishSecondary, an empty tertiary stack returns here without touching the main
      // stack.
      if (stack != null && !stack.isEmpty()) {
         stack = tertiaryStack;
         if (stack != null) {
            for (Activity activity : stack) {
               if (activity != null) {
                  activity.finish();
               }
            }

            if (activityStack != null) {
               activityStack.removeAll(stack);
            }
         }

         if (tertiaryStack != null) {
            tertiaryStack.clear();
         }
      }

   }

   @Nullable
   public final Activity currentActivity() {
      Stack<Activity> stack = activityStack;
      // Returns the top of the main stack, or null when that stack is empty or was never created.
      return stack != null && !stack.isEmpty() ? stack.lastElement() : null;
   }

   public final void finishCurrent() {
      Stack<Activity> stack = activityStack;
      // Going through finishActivity also removes the top activity from the side stacks; on an
      // empty stack it passes null, which does nothing.
      this.finishActivity(stack != null && !stack.isEmpty() ? stack.lastElement() : null);
   }

   public final void finishAll() {
      Stack<Activity> stack = activityStack;
      // The side stacks are cleared only when the main stack has entries; with an empty main
      // stack, activities held only in side stacks are left running and still listed.
      if (stack != null && !stack.isEmpty()) {
         if (secondaryStack != null) {
            secondaryStack.clear();
         }

         if (tertiaryStack != null) {
            tertiaryStack.clear();
         }

         stack = activityStack;
         if (stack != null) {
            for (Activity activity : stack) {
               if (activity != null) {
                  activity.finish();
               }
            }
         }

         if (activityStack != null) {
            activityStack.clear();
         }
      }
   }

   public final void finishActivitiesOf(@NotNull Class<?> cls) {
      Intrinsics.checkParameterIsNotNull(cls, "cls");
      Stack<Activity> stack = activityStack;
      if (stack != null) {
         // Collect first so the stacks are not changed while iterating
         ArrayList<Activity> matches = new ArrayList<>();
         for (Activity activity : stack) {
            // Compares classes by equality, so only exact instances of cls match and subclasses
            // are skipped.
            if (Intrinsics.areEqual(activity != null ? activity.getClass() : null, cls)) {
               matches.add(activity);
            }
         }

         for (Activity activity : matches) {
            INSTANCE.finishActivity(activity);
         }
      }
   }

   /**
    * Stack.remove drops only the first occurrence, so an activity pushed twice stays listed once
    * after this call.
    */
   public final void finishActivity(@Nullable Activity activity) {
      if (activity != null) {
         Stack<Activity> stack;
         if (secondaryStack != null) {
            stack = secondaryStack;
            if (stack != null) {
               stack.remove(activity);
            }
         }

         if (tertiaryStack != null) {
            stack = tertiaryStack;
            if (stack != null) {
               stack.remove(activity);
            }
         }

         stack = activityStack;
         if (stack != null) {
            stack.remove(activity);
         }

         // finish runs even when the activity was in none of the stacks.
         activity.finish();
      }

   }

   private AppManager() {
   }
}
