/*
 * Tells DiffUtil how two lists of daily gift days differ. Entries count as the same item when
 * their day matches. A matched pair is treated as unchanged only when the two items are equal as a
 * whole, so any other difference rebinds the cell.
 */
package com.valledex.fontskeyboard.ui.component.home.dialog

import androidx.recyclerview.widget.DiffUtil
import com.valledex.fontskeyboard.data.model.DailyGiftItem

/**
 * A day keeps its cell; it is rebound when its state or coins change.
 */
class DailyGiftItemDiff(
    private val oldList: List<DailyGiftItem>,
    private val newList: List<DailyGiftItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].day == newList[newItemPosition].day

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
