/*
 * Adapts a Kotlin lambda to SimpleText's listener; the tapped text, range and tag are all ignored.
 */
package com.common.basic.ui.widget

import com.jaychang.st.OnTextClickListener
import com.jaychang.st.Range

/** Runs the given action when the SimpleText part it is set on is tapped. */
class TextSpanClickListener(private val onClick: () -> Unit) : OnTextClickListener {
    override fun onClicked(text: CharSequence?, range: Range?, tag: Any?) = onClick()
}
