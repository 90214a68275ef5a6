/*
 * The five ToastView methods have default bodies here, each forwarding in one line to its
 * counterpart. A screen that overrides a ToastView method directly bypasses the named method.
 */
package com.common.basic.ui.base.view

import app.data.network.ApiException
import app.ui.callback.ToastView

/**
 * The screens' names for ToastView's callbacks: a screen implements these, and the presenters'
 * ToastView calls reach them.
 */
interface BaseView : ToastView {
    fun showLoadingDialog()
    fun dismissLoadingDialog()
    fun showMessage(message: String)
    fun showMessage(stringResId: Int)
    fun showException(error: ApiException)

    override fun showLoading() = showLoadingDialog()
    override fun hideLoading() = dismissLoadingDialog()
    override fun showToastText(text: String) = showMessage(text)
    override fun showToastRes(resId: Int) = showMessage(resId)
    override fun showApiError(exception: ApiException) = showException(exception)
}
