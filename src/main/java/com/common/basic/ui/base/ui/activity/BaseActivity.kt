/*
 * Wraps each screen's layout in a shared frame. setContentView inflates activity_base_layout, puts
 * the given layout inside base_content and sets ActivityClickListener on the back view. It then
 * calls initView and initListener, so subclasses must call setContentView(int) before touching
 * their views. Only the int overload is wrapped like this.
 */
package com.common.basic.ui.base.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.common.basic.R

/**
 * An activity whose content sits below a title bar (back and title); initView and initListener run
 * once the content is set, and views are looked up through a cache.
 */
open class BaseActivity : AppCompatActivity() {

    private val viewCache = HashMap<Int, View?>()

    override fun setContentView(layoutResID: Int) {
        super.setContentView(R.layout.activity_base_layout)
        // attachToRoot is true, so the inflated layout is added under base_content directly.
        layoutInflater.inflate(layoutResID, findViewById<ViewGroup>(R.id.base_content), true)
        findViewById<View>(R.id.base_back)?.setOnClickListener(ActivityClickListener(this))
        initView()
        initListener()
    }

    open fun initView() {}

    open fun initListener() {}

    /** The title bar's back button. */
    open fun handleClick() {
        finish()
    }

    fun setTitleText(title: String) {
        setPageTitle(title)
    }

    fun setPageTitle(title: CharSequence) {
        findViewById<TextView>(R.id.base_title)?.text = title
    }

    fun showHeader() {
        findViewById<View>(R.id.base_header)?.visibility = View.VISIBLE
    }

    fun hideHeader() {
        findViewById<View>(R.id.base_header)?.visibility = View.GONE
    }

    /**
     * A missing view is looked up again on every call, because getOrPut treats a null entry as
     * absent. Found views are kept until clearViewCache, so call it after replacing the content.
     */
    open fun getCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    open fun clearViewCache() {
        viewCache.clear()
    }
}
