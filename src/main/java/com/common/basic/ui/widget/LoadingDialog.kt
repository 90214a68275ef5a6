/*
 * Back and outside taps don't close it; only code that dismisses it does. A null context throws.
 */
package com.common.basic.ui.widget

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A spinner shown while a request runs. */
class LoadingDialog(context: Context?) : Dialog(context!!) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
