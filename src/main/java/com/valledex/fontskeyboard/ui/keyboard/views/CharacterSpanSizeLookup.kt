/*
 * Sizes cells in the character grid. Each call reads the current list from the shared ref and
 * gives an item one column or the full row of spanCount columns.
 */
package com.valledex.fontskeyboard.ui.keyboard.views

import androidx.recyclerview.widget.GridLayoutManager
import com.valledex.fontskeyboard.ui.keyboard.adapters.CharactersAdapter
import kotlin.jvm.internal.Ref

internal class CharacterSpanSizeLookup(
    private val characterItems: Ref.ObjectRef<List<CharactersAdapter.Item>>,
    private val layoutManager: AutoGridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        when (val item = characterItems.element[position]) {
            is CharactersAdapter.Item.Character -> {
                // A character string shorter than 3 chars, such as "ab", takes one column, while
                // "abc" or longer fills the whole row.
                when (item.characterData.character.length < 3) {
                    true -> 1
                    false -> layoutManager.spanCount
                }
            }

            else -> layoutManager.spanCount
        }
}
