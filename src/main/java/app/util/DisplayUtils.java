/*
 * Non-instantiable helpers that read the screen size from the default display and convert dp to
 * pixels by display density.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕尺寸与单位转换工具类
 */
public class DisplayUtils {


    /**
     * 不允许实例化
     */
    private DisplayUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }


    /**
     * 屏幕高度
     *
     * @return int
     */
    public static int getScreenHeight(Context context) {

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();

        // Without a WindowManager the metrics keep their defaults, so the height returned is 0.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(dm);
        }

        return dm.heightPixels;

    }

    /**
     * 屏幕宽度
     *
     * @return int
     */
    public static int getScreenWidth(Context context) {

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();

        windowManager.getDefaultDisplay().getMetrics(dm);

        return dm.widthPixels;

    }

    /**
     * dip转为PX
     */
    /** dp to px by the system's density, for views that have no context yet (CouponView's fields). */
    public static float dp2px(float dipValue) {
        // Uses the system resources rather than an app context, and returns the unrounded float.
        return dipValue * android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPx(Context context, float dipValue) {

        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
        // 2.75 is 27.5, which becomes 28.
        return (int) (dipValue * density + 0.5f);
    }
}
