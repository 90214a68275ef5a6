/*
 * Default methods route PagedView's calls to the fragment's names, so an implementing screen
 * writes only showListData and getLoadingType.
 */
package com.common.basic.ui.base.view

import app.ui.callback.PagedView

/**
 * The list screen's view: the paged view the list presenters call, with BaseView's messages.
 * ListSubscriber's loadData is the fragment's showListData; its getLoadType is the fragment's load type.
 */
interface BaseListView<T> : PagedView<T>, BaseView {
    fun showListData(list: List<T>?, isEnd: Boolean)

    fun getLoadingType(): Int

    /**
     * isLastPage arrives at the screen as isEnd.
     */
    override fun loadData(data: List<T>?, isLastPage: Boolean) = showListData(data, isLastPage)

    override fun getLoadType(): Int = getLoadingType()
}
