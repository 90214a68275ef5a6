package com.common.basic.ui.widget

import com.jaychang.st.OnTextClickListener
import com.jaychang.st.Range

/**
 * Runs a plain click action when a SimpleText span is clicked (ErrorView's "去门店").
 */
class TextSpanClickListener(private val onClick: () -> Unit) : OnTextClickListener {
    override fun onClicked(text: CharSequence?, range: Range?, tag: Any?) {
        onClick()
    }
}
