/*
 * Shows one of several states inside a vertical, centred layout inflated from error_view_layout.
 * The states are a loading animation, a no-record message, an error image with text, or a check
 * prompt with a clickable span. The ev_type attribute only sets the starting currentErrorViewType;
 * nothing is shown until a show method runs. The string-typed showErrorView overloads map a type
 * string from the companion getters to one of these paths and then record the type.
 */
package com.common.basic.ui.widget

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.common.basic.R
import com.jaychang.st.SimpleText

/**
 * 后台返回数据错误 显示的自定义View
 */
class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.ev_style, defStyleRes: Int = 0) : LinearLayout(context, attrs) {

    /**
     * These child views are looked up by id after inflation, so any of them is null if the layout
     * lacks that id; safe calls then do nothing.
     */
    private var mLoadingView: ImageView? = null
    private var mErrorImage: ImageView? = null
    private var mErrorMsg: TextView? = null
    private var mErrorMessageLayout: LinearLayout? = null
    private var currentErrorViewType = TYPE_NO_RECORD

    init {
        init(attrs, defStyleAttr, defStyleRes)
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val a = context.theme.obtainStyledAttributes(attrs,
                R.styleable.ErrorView, defStyleAttr, defStyleRes)
        // ev_type defaults to 0, meaning no record; values outside 0 to 4 leave the type as
        // TYPE_NO_RECORD.
        val type = a.getInt(R.styleable.ErrorView_ev_type, 0)
        when (type) {
            0 -> currentErrorViewType = TYPE_NO_RECORD
            1 -> currentErrorViewType = TYPE_NO_PERMISSION
            2 -> currentErrorViewType = TYPE_NET_ERROR
            3 -> currentErrorViewType = TYPE_LOADING
            4 -> currentErrorViewType = TYPE_JUMPER
        }
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing attachToRoot as true makes inflate return this view, so the lookups below search
        // its new children.
        val view = inflater.inflate(R.layout.error_view_layout, this, true)
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        mLoadingView = view.findViewById(R.id.error_loading_view) as ImageView?
        mErrorImage = view.findViewById(R.id.error_image) as ImageView?
        mErrorMsg = view.findViewById(R.id.error_msg) as TextView?
        mErrorMessageLayout = view.findViewById(R.id.error_message_layout) as LinearLayout?
        //设置我们的这个控件，在添加View或者删除的时候 带上动画
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            layoutTransition = LayoutTransition()
        }
    }

    /**
     * This is the only path that sets the background colour, and no other path resets it.
     */
    fun showNoRecordView() {
        visibility = View.VISIBLE
        showProcess(false)
        setBackgroundColor(resources.getColor(R.color.normal_bg_color))
        mErrorMsg?.text = context.getString(R.string.error_no_record)
        mErrorImage?.setImageResource(R.drawable.error_no_record)
        mErrorMessageLayout?.visibility = View.VISIBLE
    }

    /**
     * Passing true hides the message layout, while passing false hides only the loading image. The
     * message layout must then be shown by the caller. Neither case changes this view's own
     * visibility, so a GONE view stays hidden.
     */
    fun showProcess(show: Boolean) {
        if (show) {
            mErrorMessageLayout?.visibility = View.GONE
            mLoadingView?.visibility = View.VISIBLE
            (mLoadingView?.drawable as? AnimationDrawable)?.start()
        } else {
            mLoadingView?.visibility = View.GONE
            (mLoadingView?.drawable as? AnimationDrawable)?.stop()
        }
    }

    /** The name WebFragment calls showErrorView(type) by. */
    fun showErrorType(type: String) = showErrorView(type)

    /**
     * Net and query errors show the net message. An unmatched string is shown as the message
     * itself, so showErrorView("timeout") displays "timeout". TYPE_JUMPER changes nothing on
     * screen, yet every type is recorded.
     */
    fun showErrorView(type: String) {
        if (type == TYPE_NET_ERROR || type == TYPE_QUERY_ERROR) {
            showErrorView(R.drawable.network_error, context.getString(R.string.error_net_msg))
        } else if (type == TYPE_NO_RECORD) {
            this.showNoRecordView()
        } else if (type == TYPE_LOADING) {
            this.showProcess(true)
        } else if (type == TYPE_JUMPER) {
        } else {
            this.showErrorView(R.drawable.network_error, type)
        }
        currentErrorViewType = type
    }

    /**
     * Here unmatched types change nothing on screen. msg is used only for net and query errors,
     * and TYPE_JUMPER shows the check message.
     */
    fun showErrorView(type: String, msg: String) {
        if (type == TYPE_NET_ERROR || type == TYPE_QUERY_ERROR) {
            showErrorView(R.drawable.net_error, msg)
        } else if (type == TYPE_NO_RECORD) {
            this.showNoRecordView()
        } else if (type == TYPE_LOADING) {
            this.showProcess(true)
        } else if (type == TYPE_JUMPER) {
            this.showErrorView(R.drawable.check_icon, resources.getString(R.string.error_no_check))
        }
        currentErrorViewType = type
    }

    fun showErrorView(@DrawableRes imageRes: Int, msg: String) {
        this.showProcess(false)
        visibility = View.VISIBLE
        // The !! throws if the layout has no error_message_layout.
        mErrorMessageLayout!!.visibility = View.VISIBLE
        mErrorImage?.setImageResource(imageRes)
        mErrorMsg?.text = msg
        mErrorMsg?.visibility = View.VISIBLE
    }

    /**
     * The loading view is left as it is. The first "去门店" in the text is coloured and underlined,
     * and it gets onclick, wrapped in TextSpanClickListener, as its click handler.
     */
    fun showCheckView(onclick: () -> Unit) {
        visibility = View.VISIBLE
        mErrorMessageLayout!!.visibility = View.VISIBLE
        mErrorImage?.setImageResource(R.drawable.check_icon)
        mErrorMsg?.text = SimpleText.from(resources.getString(R.string.error_no_check))
                .first("去门店")
                .textColor(R.color.color_FE5013)
                .onClick(mErrorMsg, TextSpanClickListener(onclick))
                .underline()
    }

    /**
     * Types are compared by string content, so any caller string equal to "404" is treated as a
     * net error.
     */
    companion object {

        private var TYPE_NET_ERROR = "404"
        private var TYPE_NO_PERMISSION = "no_permission"
        private var TYPE_NO_RECORD = "no_record"
        private var TYPE_LOADING = "loading"
        private var TYPE_JUMPER = "jumper"
        private var TYPE_QUERY_ERROR = "查询异常"

        fun getTypeQueryError(): String {
            return TYPE_QUERY_ERROR
        }

        fun getTypeNetError(): String {
            return TYPE_NET_ERROR
        }

        fun getTypeJumper(): String {
            return TYPE_JUMPER
        }

        fun getTypeLoading(): String {
            return TYPE_LOADING
        }

        fun getTypeNoPermission(): String {
            return TYPE_NO_PERMISSION
        }

        fun getTypeNoRecord(): String {
            return TYPE_NO_RECORD
        }
    }
}
