/*
 * On every global layout pass of the activity's window, re-walks its decor view through
 * ClickUtils, so click listeners on views added later are also wrapped in the throttling proxy.
 */
package app.util;

import android.app.Activity;
import android.view.ViewTreeObserver;

final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final Activity activity;

   @Override
   public final void onGlobalLayout() {
      ClickUtils.Companion.hookViewTree(ClickUtils.Companion, this.activity.getWindow().getDecorView(), 5);
   }

   ActivityLayoutListener(Activity activity) {
      this.activity = activity;
   }
}
