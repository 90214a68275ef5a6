/*
 * Keeps a view's height equal to the window's visible display frame and reports whether a software
 * navigation bar is shown. install creates an instance whose init registers a global layout
 * listener; on each layout pass, resetViewHeight measures the visible frame and writes a changed
 * height into the view's layout params. hasNavigationBar reads a platform resource, then lets a
 * system property override it.
 */
package app.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

internal class NavigationBarUtil private constructor(val content: View) {
    private var usableHeightView: Int = 0
    private var layoutParams: ViewGroup.LayoutParams? = null

    init {
        content.viewTreeObserver.addOnGlobalLayoutListener { resetViewHeight() }
        // Captured once here; if the view has no layout params yet, this stays null and no height
        // is ever written.
        layoutParams = content.layoutParams
    }

    private fun calculateAvailableHeight(): Int {
        val rect = Rect()
        content.getWindowVisibleDisplayFrame(rect)
        // Example: frame top 63, bottom 1920 gives 1857 pixels.
        return (rect.bottom - rect.top)
    }

    // Resizes the content view to the visible window height whenever that height changes.
    private fun resetViewHeight() {
        val height = calculateAvailableHeight()
        // Skipping equal heights stops requestLayout from triggering endless layout passes.
        if (height != usableHeightView) {
            layoutParams?.height = height
            content.requestLayout()
            usableHeightView = height
        }
    }

    companion object {

        /** LayoutListener's form of the layout lambda registered in init. */
        @JvmStatic
        fun handleGlobalLayout(util: NavigationBarUtil) = util.resetViewHeight()

        fun install(content: View) {
            NavigationBarUtil(content)
        }

        fun hasNavigationBar(context: Context): Boolean {
            var hasNavigationBar = false
            val rs = context.resources
            val id = rs.getIdentifier("config_showNavigationBar", "bool", "android")
            if (id > 0) {
                hasNavigationBar = rs.getBoolean(id)
            }
            try {
                val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                val m = systemPropertiesClass.getMethod("get", String::class.java)
                val navBarOverride = m.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String
                // "1" turns the bar off and "0" turns it on; any other value, or any reflection
                // failure, keeps the resource result.
                when {
                    "1" == navBarOverride -> hasNavigationBar = false
                    "0" == navBarOverride -> hasNavigationBar = true
                }

            } catch (e: Exception) {
            }

            return hasNavigationBar
        }
    }
}
