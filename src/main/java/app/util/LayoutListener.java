/*
 * Forwards each global layout pass of a view tree to NavigationBarUtil.handleGlobalLayout, passing
 * the owner given at construction.
 */
package app.util;

import android.view.ViewTreeObserver;

final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final NavigationBarUtil owner;

    @Override
    public final void onGlobalLayout() {

        NavigationBarUtil.handleGlobalLayout(this.owner);
    }

    LayoutListener(NavigationBarUtil util) {

        this.owner = util;
    }
}
