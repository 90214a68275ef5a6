package app.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class FragmentBackHelper {

    public static final FragmentBackHelper INSTANCE = new FragmentBackHelper();

    private FragmentBackHelper() {

    }

    /**
     * Pops one entry only when the stack is non-empty. A true result means the back press was
     * consumed here. popBackStack is asynchronous, so the pop completes after this returns.
     */
    public final boolean popBackStackIfPossible(@NotNull FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        } else {
            return false;
        }


    }

    /**
     * Uses the fragment's own child stack, not the host's.
     */
    public final boolean popChildBackStack(@NotNull Fragment fragment) {
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        return popBackStackIfPossible(childFragmentManager);
    }

    public final boolean popActivityBackStack(@NotNull FragmentActivity fragmentActivity) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        return popBackStackIfPossible(supportFragmentManager);
    }


}
