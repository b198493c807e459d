/*
 * Sizes cells in the emoji grid: category headers fill a whole row of spanCount columns, and every
 * other item takes one column.
 */
package com.valledex.fontskeyboard.ui.keyboard.views

import androidx.recyclerview.widget.GridLayoutManager
import com.valledex.fontskeyboard.ui.keyboard.adapters.EmojisAdapter
import kotlin.jvm.internal.Ref

internal class EmojiSpanSizeLookup(
    private val emojiItems: Ref.ObjectRef<List<EmojisAdapter.Item>>,
    private val layoutManager: AutoGridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Reads the ref's list on each call, so replacing its element changes the sizing.
     */
    override fun getSpanSize(position: Int): Int =
        when (emojiItems.element[position]) {
            is EmojisAdapter.Item.Category -> layoutManager.spanCount
            else -> 1
        }
}
