package app.util

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout

/**
 * This is a single shared object, so settings made by the chained setters carry over to every
 * later call from any activity.
 */
object StatusBarUtil {
    var isDrawerEnabled: Boolean = false
        private set
    private var contentId: Int = 0
    var statusBarColor: Int = -1
        private set
    var backgroundDrawable: Drawable? = null
        private set
    var isDarkMode: Boolean = false
        private set

    private fun fitContentToSystemWindows(activity: Activity) {
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // With fitsSystemWindows, the view pads itself for the system bars. A DrawerLayout gets
        // clipToPadding false so its children still draw into the padded area.
        if (contentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            contentView.fitsSystemWindows = true
            if (contentView is DrawerLayout) {
                contentView.setClipToPadding(false)
            }
        }
    }

    private fun setTranslucentStatus(activity: Activity?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window = activity?.window
                val decorView = window?.decorView

                // The translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set,
                // or statusBarColor has no effect.
                window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // LAYOUT_FULLSCREEN lets content draw under the status bar. LAYOUT_STABLE keeps
                // the insets fixed while bars show or hide.
                decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window?.statusBarColor = Color.TRANSPARENT

            } else {
                val winParams = activity?.window?.attributes
                // Before Lollipop there is no statusBarColor, so the translucent flag is the only
                // option. The attributes are assigned back so the window applies the change.
                winParams?.flags = winParams!!.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                activity?.window?.attributes = winParams

            }
        }
    }

    fun setTranslucentNavigation(activity: Activity?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window = activity?.window
                val winParams = window?.attributes
                if (winParams != null) {
                    winParams.flags = winParams!!.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                }
                window!!.attributes = winParams

                val decorView = window.decorView
                // HIDE_NAVIGATION also lets the layout extend under the navigation bar.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
                window.navigationBarColor = Color.TRANSPARENT
            } else {
                val winParams = activity?.window?.attributes
                winParams?.flags = winParams!!.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                // Before Lollipop, both bars become translucent through window flags.
                winParams!!.flags = winParams!!.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                activity?.window?.attributes = winParams

            }
        }
    }


    /**
     * @param activity
     * @return 0 if not found; otherwise height of status bar.
     */
    fun getStatusBarHeight(activity: Activity): Int {
        val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            // The result is 0 when the resource is missing, so callers then add no padding and a
            // zero-height bar view.
            activity.resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    /**
     * Get actionBar height according to current theme config.
     * @param context
     * @return 0 before API 14, or actionBar height in pixels.
     */
    fun getActionBarHeight(context: Context): Int {
        // Calculate ActionBar height
        var actionBarHeight: Int = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            val tv = TypedValue()
            context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)
            // This converts the theme's dimension to pixels. For example, 56dp at density 3.0
            // gives 168px.
            actionBarHeight = TypedValue.complexToDimensionPixelSize(
                    tv.data, context.getResources().getDisplayMetrics())
        }
        return actionBarHeight
    }

    /**
     * Set a specific status bar color.
     * <ul>
     * <li>Without drawer, this adds a top padding to android.R.id.content.</li>
     * <li>With drawer, this moves the content view out of the drawer layout into a new vertical parent
     * placed below a status bar view.</li>
     * </ul>
     * @param activity
     * @param color such as activity.getResources().getColor(R.color.theme_red);
     */
    private fun applyStatusBarColor(activity: Activity?, color: Int) {
        val curApi = Build.VERSION.SDK_INT
        if (curApi >= Build.VERSION_CODES.KITKAT) {
            if (isDrawerEnabled) {
                // Child 0 of content must be a DrawerLayout, or the cast below throws. contentId
                // must be set through setDrawerEnabledWithContent.
                val activityContent = activity!!.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                //create a new vertical layout and move the content view to it
                val parent = LinearLayout(activity)
                parent.orientation = LinearLayout.VERTICAL

                //make status bar
                val statusBar = View(activity)
                val lparams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getStatusBarHeight(activity!!))
                statusBar.setBackgroundColor(color)
                parent.addView(statusBar, lparams)

                //move content
                val drawerLayout = activityContent as DrawerLayout
                val movedView = activity.findViewById<ViewGroup>(contentId)
                // A view can have only one parent. movedView must be a direct child of
                // drawerLayout so removeView detaches it; otherwise addView throws.
                drawerLayout.removeView(movedView)
                parent.addView(movedView, movedView.layoutParams)

                //add content paddIn
                drawerLayout.addView(parent, 0)
            } else {
                // Content draws under the status bar, so a top padding of the bar height pushes it
                // down.
                activity!!.window.decorView.findViewById<ViewGroup>(android.R.id.content).setPadding(0, getStatusBarHeight(activity!!), 0, 0)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity!!.window.statusBarColor = color
                } else {
                    // Before Lollipop, a colored view of status bar height added to the decor
                    // shows through the translucent bar.
                    val decorViewGroup = activity!!.window.decorView as ViewGroup
                    val statusBarView = View(activity)
                    val lparams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            getStatusBarHeight(activity!!))
                    statusBarView.setBackgroundColor(color)
                    decorViewGroup.addView(statusBarView, lparams)
                }
            }
        }
    }

    /**
     * Set a specific status bar background drawable.
     *
     *
     *  - This method is same to [.applyStatusBarColor]
     *
     * @param activity
     * @param drawable background drawable, e.g. drawable res
     */
    private fun applyStatusBarDrawable(activity: Activity?, drawable: Drawable?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val statusBarView = View(activity)
            val lparams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(activity!!))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                // setBackground exists from API 16; older versions use setBackgroundDrawable.
                statusBarView.background = drawable
            else
                statusBarView.setBackgroundDrawable(drawable)

            if (isDrawerEnabled) {
                val activityContent = activity!!.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                //create a new vertical layout and move the content view to it
                val parent = LinearLayout(activity)
                parent.orientation = LinearLayout.VERTICAL

                //make status bar
                parent.addView(statusBarView, lparams)

                //move content
                val drawerLayout = activityContent as DrawerLayout
                val movedView = activity.findViewById<ViewGroup>(contentId)
                drawerLayout.removeView(movedView)
                parent.addView(movedView, movedView.layoutParams)

                //add content paddIn
                drawerLayout.addView(parent, 0)
            } else {
                val decorViewGroup = activity!!.window.decorView as ViewGroup
                decorViewGroup.addView(statusBarView, lparams)
                activity!!.window.decorView.findViewById<ViewGroup>(android.R.id.content).setPadding(0, getStatusBarHeight(activity!!), 0, 0)
            }
        }
    }

    /**
     * Change MIUI system dark mode text color
     *
     * @param activity activity
     * @param dark if need dark
     * @return success or not
     */
    private fun setMiuiStatusBarDark(activity: Activity, dark: Boolean): Boolean {
        var result = false
        val window = activity.window
        val clazz = window.javaClass
        try {
            val layoutParamsClass = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val darkModeField = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag = darkModeField.getInt(layoutParamsClass)
            val setExtraFlagsMethod = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE)
            // setExtraFlags takes a value and a mask. With darkModeFlag as the mask, only that bit
            // changes: it is set when dark and cleared otherwise.
            setExtraFlagsMethod.invoke(window, if (dark) darkModeFlag else 0, darkModeFlag)
            result = true
        } catch (e: Exception) {
        }

        return result
    }

    /**
     * Change MeiZu system dark mode text color.
     *
     * @param activity activity
     * @param dark if need dark
     */
    private fun setMeizuStatusBarDark(activity: Activity, dark: Boolean): Boolean {
        var result = false
        try {
            val window = activity.window
            val lp = window.attributes
            val darkFlag = WindowManager.LayoutParams::class.java
                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java
                .getDeclaredField("meizuFlags")
            darkFlag.setAccessible(true)
            meizuFlags.setAccessible(true)
            val bit = darkFlag.getInt(null)
            // This is a read-modify-write, so other bits survive. For example, with value 0b0100
            // and bit 0b0001, dark gives 0b0101 and light gives 0b0100.
            var value = meizuFlags.getInt(lp)
            if (dark) {
                value = value or bit
            } else {
                value = value and bit.inv()
            }
            meizuFlags.setInt(lp, value)
            val activityWindow = activity.window
            // The changed params only take effect once assigned back to the window.
            activityWindow.attributes = lp
            result = true
        } catch (e: Exception) {
        }

        return result
    }

    /**
     * Change android status bar icon to dark.
     *
     */
    @TargetApi(23)
    fun setDarkStatusBarIcons(activity: Activity): Boolean {
        // The vendor hooks are tried first, and short-circuiting skips Meizu if MIUI succeeds. The
        // standard flag is the fallback on API 23 and up.
        if (setMiuiStatusBarDark(activity, true) || setMeizuStatusBarDark(activity, true))
            return true

        var res = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = activity.window
            val decorView = window.decorView
            // The assignment replaces all systemUiVisibility flags; the full-screen layout flag is
            // kept, as setLightStatusBarIcons keeps it.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            res = true
        }
        return res
    }

    /**
     * Change status bar icon to light.
     *
     */
    @TargetApi(23)
    fun setLightStatusBarIcons(activity: Activity): Boolean {
        if (setMiuiStatusBarDark(activity, false) || setMeizuStatusBarDark(activity, false))
            return true

        var res = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = activity.window
            val decorView = window.decorView
            // This also replaces every flag. Leaving out LIGHT_STATUS_BAR turns the icons light.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            res = true
        }
        return res
    }

    /**
     * Set the dark mode flag.
     * @param isDarkMode
     * @return this
     */
    fun setDarkMode(isDarkMode: Boolean): StatusBarUtil {
        // The setters only store values on the shared object and return it for chaining.
        this.isDarkMode = isDarkMode
        return this
    }

    /**
     * Set drawer enabled or not.
     * @param enabled true - enabled
     * @param contentViewId id of the content view inside the drawer layout
     * @return this
     */
    fun setDrawerEnabledWithContent(enabled: Boolean, contentViewId: Int): StatusBarUtil {
        isDrawerEnabled = enabled
        // contentId is later passed to findViewById to find the view moved out of the drawer.
        contentId = contentViewId
        return this
    }

    /**
     * Set a background color for system bar.
     * @param color
     * @return this
     */
    fun setStatusBarColor(color: Int): StatusBarUtil {
        statusBarColor = color
        return this
    }

    /**
     * Set a background drawable for system bar.
     * @param drawable
     * @return this
     */
    fun setBackgroundDrawable(drawable: Drawable): StatusBarUtil {
        backgroundDrawable = drawable
        return this
    }

}
