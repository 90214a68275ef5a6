/*
 * Every variant ends in the String form, which alone decides whether anything is shown; resource
 * ids are resolved with getString first. The receiver forms carry JVM names ending in On, because
 * on the JVM they would otherwise have the same signatures as the top-level functions.
 */
@file:JvmName("ToastExtKt")

package com.common.basic.ext

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/** A short toast in the middle of the screen. */
fun showCenteredToast(context: Context, message: String) {
    // An empty text shows nothing.
    if (message.isEmpty()) return
    val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}

fun showCenteredToast(context: Context, resId: Int) {
    showCenteredToast(context, context.getString(resId))
}

fun showCenteredToastRes(context: Context, resId: Int) = showCenteredToast(context, resId)

/** The same toasts in the receiver form that the list fragments call. */
@JvmName("showCenteredToastOn")
fun Context.showCenteredToast(message: String) = showCenteredToast(this, message)

@JvmName("showCenteredToastResOn")
fun Context.showCenteredToast(resId: Int) = showCenteredToast(this, resId)
