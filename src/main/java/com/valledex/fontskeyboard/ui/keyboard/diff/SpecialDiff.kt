package com.valledex.fontskeyboard.ui.keyboard.diff

import androidx.recyclerview.widget.DiffUtil
import com.valledex.fontskeyboard.ui.keyboard.adapters.CharactersAdapter

/** The rows of the special characters list that changed: items are equal when they show the same thing. */
class SpecialDiff(
    private val oldList: List<CharactersAdapter.Item>,
    private val newList: MutableList<CharactersAdapter.Item>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]
}
