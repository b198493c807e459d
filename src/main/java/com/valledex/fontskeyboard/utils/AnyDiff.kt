package com.valledex.fontskeyboard.utils

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of two mixed item lists (models, ad slots, nulls). Items are compared by equality, so an
 * item whose fields changed, its selection flag included, counts as a new item.
 */
class AnyDiff(
    private val old: List<Any?>,
    private val new: List<Any?>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition] == new[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition] == new[newItemPosition]
}
