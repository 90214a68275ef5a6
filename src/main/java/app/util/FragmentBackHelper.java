/*
 * Pops one entry from either an activity's fragment back stack or a fragment's own child stack,
 * and reports whether there was anything to pop.
 */
package app.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;


public final class FragmentBackHelper {

    public static final FragmentBackHelper INSTANCE = new FragmentBackHelper();

    private FragmentBackHelper() {

    }

    public final boolean popBackStackIfPossible(@NotNull FragmentManager fragmentManager) {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // popBackStack is asynchronous, so true means a pop was scheduled, not that it has
            // already run.
            fragmentManager.popBackStack();
            return true;
        } else {
            return false;
        }


    }

    /**
     * Targets the fragment's nested fragments, not its host's stack.
     */
    public final boolean popChildBackStack(@NotNull Fragment fragment) {
        return popBackStackIfPossible(fragment.getChildFragmentManager());
    }

    public final boolean popActivityBackStack(@NotNull FragmentActivity fragmentActivity) {
        return popBackStackIfPossible(fragmentActivity.getSupportFragmentManager());
    }


}
