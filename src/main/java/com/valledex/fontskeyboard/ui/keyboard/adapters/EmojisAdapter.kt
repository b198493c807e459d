/*
 * Shows one flat list that mixes category titles and emojis. getItemViewType maps each item's
 * subtype to one of two view types, and onCreateViewHolder picks the matching binding.
 * onBindViewHolder then casts the holder by the item's subtype. The title text comes from the
 * string resource that getCategoryTitleRes gives for the category's value. Only the emoji itself
 * is shown; its variants are not used here.
 */
package com.valledex.fontskeyboard.ui.keyboard.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.databinding.ItemEmojiBinding
import com.valledex.fontskeyboard.databinding.ItemEmojiCategoryTitleBinding
import com.valledex.fontskeyboard.ui.keyboard.helpers.EmojiData
import com.valledex.fontskeyboard.ui.keyboard.helpers.getCategoryTitleRes

/** The emoji palette: a title row for each category, then its emojis; a tap reports the emoji. */
class EmojisAdapter(
    context: Context,
    private val items: List<Item>,
    private val itemClick: (EmojiData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Sealed, so the when in onBindViewHolder covers every case without an else branch.
     */
    sealed interface Item {
        data class Emoji(val emojiData: EmojiData) : Item
        data class Category(val value: String) : Item
    }

    class EmojiViewHolder(val binding: ItemEmojiBinding) : RecyclerView.ViewHolder(binding.root)
    class CategoryViewHolder(val binding: ItemEmojiCategoryTitleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    /**
     * Any item that is not a Category is given the emoji view type.
     */
    override fun getItemViewType(position: Int) = if (items[position] is Item.Category) ITEM_TYPE_CATEGORY else ITEM_TYPE_EMOJI

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ITEM_TYPE_CATEGORY) {
            CategoryViewHolder(ItemEmojiCategoryTitleBinding.inflate(layoutInflater, parent, false))
        } else {
            EmojiViewHolder(ItemEmojiBinding.inflate(layoutInflater, parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts hold because RecyclerView hands back a holder created for this position's
        // view type, and that view type came from this same item.
        when (val item = items[position]) {
            is Item.Category -> (holder as CategoryViewHolder).binding.emojiCategoryTitle.setText(getCategoryTitleRes(item.value))
            is Item.Emoji -> (holder as EmojiViewHolder).binding.emojiValue.apply {
                text = item.emojiData.emoji
                // The listener captures this item's data, and rebinding a recycled holder replaces
                // it.
                setOnClickListener { itemClick(item.emojiData) }
            }
        }
    }

    /**
     * The two values only need to differ from each other.
     */
    companion object {
        private const val ITEM_TYPE_EMOJI = 0
        private const val ITEM_TYPE_CATEGORY = 1
    }
}
