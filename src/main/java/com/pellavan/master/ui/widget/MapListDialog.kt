/*
 * Shows a two-row chooser as a dialog fragment. onViewCreated fills the rows from the label list
 * and attaches listeners, which reach onItemClick through the companion's getter. onItemClick
 * closes the dialog and then calls the caller's callback with 0 or 1.
 */
package com.pellavan.master.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.pellavan.master.R
import kotlinx.android.synthetic.main.dialog_map_list.*

/**
 * A chooser of two rows and a cancel row. By default the rows are the map apps to navigate with
 * (0 Baidu, 1 AMap); a caller may give its own two labels. Choosing a row closes the dialog and
 * reports the row's index.
 */
class MapListDialog @JvmOverloads constructor(
    private val list: ArrayList<String> = arrayListOf("百度地图", "高德地图"),
    onChoose: (Int) -> Unit
) : DialogFragment() {

    /** The callback as a listener object (MainActivity's photo chooser). */
    interface OnItemSelected {
        fun onSelectItem(item: Int)
    }

    // Adapts an OnItemSelected listener into the function that the main constructor takes.
    constructor(
        list: ArrayList<String> = arrayListOf("百度地图", "高德地图"),
        clickListener: OnItemSelected
    ) : this(list, { item: Int -> clickListener.onSelectItem(item) })

    // Dismiss runs before the callback, so the dialog is already closing by the time the caller
    // acts on the choice.
    private val onItemClick: (Int) -> Unit = { item ->
        dismiss()
        onChoose(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_map_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getOrNull leaves a row's text null, which shows as empty, when the list has fewer than
        // two labels; labels past the second are never shown.
        dialog_map_first.text = list.getOrNull(0)
        dialog_map_second.text = list.getOrNull(1)
        dialog_map_first.setOnClickListener(FirstItemClickListener(this))
        dialog_map_second.setOnClickListener(SecondItemClickListener(this))
        dialog_map_cancel.setOnClickListener(DismissClickListener(this))
    }

    companion object {
        /** What the rows' listeners report the chosen index to. */
        @JvmStatic
        fun getOnItemClick(dialog: MapListDialog): (Int) -> Unit = dialog.onItemClick
    }
}
