@file:JvmName("ToastExtKt")

package com.common.basic.ext

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/** A short toast in the middle of the screen. */
fun showCenteredToast(context: Context, message: String) {
    val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}

fun showCenteredToast(context: Context, resId: Int) {
    showCenteredToast(context, context.getString(resId))
}
