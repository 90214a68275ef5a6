/*
 * setData replaces the rows and redraws the whole list, while addData appends rows and notifies
 * only the inserted range.
 */
package com.common.basic.ui.base.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** The list screens' adapter base: the rows' data, replaced (setData) or appended to (addData). */
abstract class BaseMvpRecyclerAdapter<T>(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val dataList: MutableList<T> = ArrayList()

    fun getContext(): Context = mContext

    fun setData(list: MutableList<T>?) {
        dataList.clear()
        // A null list leaves the adapter empty.
        list?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    fun addData(list: MutableList<T>?) {
        // A null or empty page changes nothing and sends no notification.
        if (list.isNullOrEmpty()) return
        val start = dataList.size
        dataList.addAll(list)
        // With 10 rows, a page of 5 is reported as inserted at positions 10 to 14.
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int = dataList.size
}
