package com.valledex.fontskeyboard.utils

import androidx.recyclerview.widget.DiffUtil
import com.valledex.fontskeyboard.data.model.Background
import com.valledex.fontskeyboard.data.model.Effect
import com.valledex.fontskeyboard.data.model.Font
import com.valledex.fontskeyboard.data.model.Icon
import com.valledex.fontskeyboard.data.model.KeyboardLanguage
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.data.model.Sound

/**
 * DiffUtil callback for the adapters' mixed lists (models, ad slots, titles). A model keeps its
 * row while its id stays, so a changed selection rebinds the row instead of replacing it; other
 * items are the same when equal.
 */
class AnyDiff(private val oldList: List<Any?>, private val newList: List<Any?>) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        key(oldList[oldItemPosition]) == key(newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]

    private fun key(item: Any?): Any? = when (item) {
        is Background -> item.javaClass to item.id
        is Effect -> item.javaClass to item.id
        is Font -> item.javaClass to item.id
        is Icon -> item.javaClass to item.id
        is Sound -> item.javaClass to item.id
        is KeyboardTheme -> item.javaClass to item.id
        is KeyboardLanguage -> item.javaClass to item.id
        else -> item
    }
}

/** The language list's name for the same callback. */
typealias GenericDiff = AnyDiff
