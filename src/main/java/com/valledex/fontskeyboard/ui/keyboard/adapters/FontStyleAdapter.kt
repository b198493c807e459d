/*
 * Feeds a RecyclerView of keyboard font styles, with a fixed clear row at position 0 ahead of the
 * entries from items. Each font row shows the font's name rendered in that font through
 * UnicodeHelper, and the row matching currentUnicodeFont is marked selected. A tap reports the
 * font, or null for the clear row, through itemClick. updateUnicodeFont moves the selection and
 * redraws only the old and new rows.
 */
package com.valledex.fontskeyboard.ui.keyboard.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valledex.fontskeyboard.databinding.ItemClearUnicodeOnKeyboardBinding
import com.valledex.fontskeyboard.databinding.ItemFontStyleOnKeyboardBinding
import com.valledex.fontskeyboard.ui.keyboard.helpers.UnicodeHelper
import com.valledex.fontskeyboard.ui.keyboard.models.ListItem
import com.valledex.fontskeyboard.ui.keyboard.models.UnicodeFont

class FontStyleAdapter(
    context: Context,
    private val items: List<ListItem>,
    private var currentUnicodeFont: UnicodeFont?,
    private val itemClick: (UnicodeFont?) -> Unit,
) : RecyclerView.Adapter<FontStyleAdapter.ViewHolder>() {

    private val unicodeHelper = UnicodeHelper()
    private val layoutInflater = LayoutInflater.from(context)

    companion object {
        const val ITEM_CLEAR_UNICODE = 0
        const val ITEM_UNICODE = 1
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        /**
         * The view type from getItemViewType picks the layout, so only position 0 inflates the
         * clear item.
         */
        val view = if (viewType == ITEM_CLEAR_UNICODE) {
            ItemClearUnicodeOnKeyboardBinding.inflate(layoutInflater, parent, false).root
        } else {
            ItemFontStyleOnKeyboardBinding.inflate(layoutInflater, parent, false).root
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == ITEM_CLEAR_UNICODE) {
            setupClear(holder.itemView)
            return
        }
        // Position 0 is the clear item, so fonts are shifted by one
        val item = items[position.dec()]
        if (item is UnicodeFont) {
            setupUnicode(holder.itemView, item)
        }
    }

    override fun getItemCount(): Int {
        // One extra slot for the clear row, so three fonts give four rows.
        return items.size.inc()
    }

    private fun setupUnicode(
        view: View,
        unicodeFont: UnicodeFont
    ) {
        val binding = ItemFontStyleOnKeyboardBinding.bind(view)
        binding.fontStyleName.setText(
            unicodeHelper.mapToUnicode(unicodeFont.name, unicodeFont)
        )
        // Selection is decided by equality, so a font equal to the current one counts as selected
        // even if it is a different instance.
        binding.root.isSelected = unicodeFont == currentUnicodeFont
        binding.root.setOnClickListener {
            itemClick.invoke(unicodeFont)
        }
    }

    private fun setupClear(
        view: View
    ) {
        val binding = ItemClearUnicodeOnKeyboardBinding.bind(view)
        binding.root.isSelected = currentUnicodeFont == null
        binding.root.setOnClickListener {
            itemClick.invoke(null)
        }
    }

    internal fun updateUnicodeFont(unicodeFont: UnicodeFont?) {
        // indexOfFirst yields -1 when the current font is null or not in items, which the +1 below
        // turns into the clear row.
        val oldIndex = items.indexOfFirst {
            it is UnicodeFont && it == currentUnicodeFont
        }
        val newIndex = items.indexOfFirst {
            it is UnicodeFont && it == unicodeFont
        }
        // Rebinding reads this field, so both rows redraw with the new selection.
        currentUnicodeFont = unicodeFont
        // An index of -1 (no font) maps to the clear item at position 0
        notifyItemChanged(oldIndex + 1, true)
        notifyItemChanged(newIndex + 1, true)
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // Every other position is a font row, offset by one into items.
            0 -> ITEM_CLEAR_UNICODE
            else -> ITEM_UNICODE
        }
    }
}
