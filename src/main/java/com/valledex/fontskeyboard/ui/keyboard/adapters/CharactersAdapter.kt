package com.valledex.fontskeyboard.ui.keyboard.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.databinding.ItemCharacterCategoryTitleBinding
import com.valledex.fontskeyboard.databinding.ItemCharactersBinding
import com.valledex.fontskeyboard.databinding.ItemLongCharactersBinding
import com.valledex.fontskeyboard.ui.keyboard.diff.SpecialDiff
import com.valledex.fontskeyboard.ui.keyboard.extensions.adjustAlpha
import com.valledex.fontskeyboard.ui.keyboard.extensions.getProperTextColor
import com.valledex.fontskeyboard.ui.keyboard.helpers.SpecialCharacter
import com.valledex.fontskeyboard.ui.keyboard.helpers.getCharacterCategoryTitleRes

/**
 * [CharactersAdapter] updated through DiffUtil.
 * Instead of calling notifyDataSetChanged(), updateItems(list) is used to update the adapter,
 * so only the changed rows (insert, update, remove) are dispatched to the RecyclerView.
 */
class CharactersAdapter(
    val context: Context,
    val items: MutableList<Item>,
    var charColor: Int? = null,
    val itemClick: (SpecialCharacter) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)
    private val textColor = context.getProperTextColor()

    /**
     * oldList is the same list object as items, not a copy. The diff must be calculated before
     * items is cleared, or the old side of the comparison would be empty.
     */
    fun updateItems(characterItems: List<Item>) {
        // Keep a reference to the current list before it is changed.
        val oldList = this.items

        // Compare the current list with a copy of the new one.
        val diffCallback = SpecialDiff(oldList, characterItems.toMutableList())

        // Runs synchronously on the calling thread.
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // Replace the adapter's items with the new ones.
        this.items.clear()
        this.items.addAll(characterItems)

        // Notify the RecyclerView of the inserted, removed and changed rows.
        diffResult.dispatchUpdatesTo(this)
    }

    fun updateCharColor(color: Int) {
        charColor = color
        // Rebinds every row because a colour change leaves the items unchanged, so DiffUtil would
        // report nothing.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Short character item
            ITEM_TYPE_CHARACTER -> {
                val binding = ItemCharactersBinding.inflate(
                    layoutInflater,
                    parent,
                    false           // The RecyclerView attaches the view itself.
                )
                CharacterViewHolder(binding)
            }

            // Category title item
            ITEM_TYPE_CATEGORY -> {
                val binding = ItemCharacterCategoryTitleBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                CharacterCategoryViewHolder(binding)
            }

            // Character item with three or more chars
            ITEM_TYPE_LONG_CHARACTER -> {
                val binding = ItemLongCharactersBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                LongCharacterViewHolder(binding)
            }

            else -> {
                // Only the three types returned by getItemViewType are expected here.
                throw IllegalArgumentException("Unsupported view type: $viewType")
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType having chosen the holder type from this same item.
        val item = items[position]
        when (holder) {
            is CharacterViewHolder -> holder.bind(item as Item.Character)
            is LongCharacterViewHolder -> holder.bind(item as Item.Character)
            is CharacterCategoryViewHolder -> holder.bind(item as Item.Category)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Decide which ViewHolder (ViewType) to use based on the item structure
        val item = items[position]
        return when(item) {
            is Item.Character -> if(item.characterData.character.length < 3) ITEM_TYPE_CHARACTER else ITEM_TYPE_LONG_CHARACTER
            is Item.Category -> ITEM_TYPE_CATEGORY
        }
    }

    sealed interface Item {
        data class Character(val characterData: SpecialCharacter) : Item
        data class Category(val value: String) : Item
    }

    inner class CharacterViewHolder(val binding: ItemCharactersBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(character: Item.Character) {
            // Show the character value.
            binding.characterValue.text = character.characterData.character

            // Apply the custom color if one is set.
            charColor?.let {
                // When charColor is null the text colour is not set, so a recycled view keeps the
                // colour it had before.
                binding.characterValue.setTextColor(it)
            }

            // Pass the clicked character back to the adapter's owner.
            itemView.setOnClickListener {
                itemClick.invoke(character.characterData)
            }
        }
    }

    inner class LongCharacterViewHolder(val binding: ItemLongCharactersBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(character: Item.Character) {
            // Show the character value.
            binding.characterValue.text = character.characterData.character

            // Apply the custom color if one is set.
            charColor?.let {
                binding.characterValue.setTextColor(it)
            }

            // Pass the clicked character back to the adapter's owner.
            itemView.setOnClickListener {
                itemClick.invoke(character.characterData)
            }
        }
    }

    inner class CharacterCategoryViewHolder(val binding: ItemCharacterCategoryTitleBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: Item.Category) {
            // The helper returns either a string resource id or a literal String; any other type
            // fails the cast.
            val resIdOrString = getCharacterCategoryTitleRes(category.value)
            binding.characterCategoryTitle.text =
                if(resIdOrString is Int)
                    binding.characterCategoryTitle.context.getString(resIdOrString) else resIdOrString as String
            charColor?.let {
                binding.characterCategoryTitle.setTextColor(it)
            } ?: run {
                // With no custom colour, the title uses the theme text colour at 60% alpha.
                binding.characterCategoryTitle.setTextColor(textColor.adjustAlpha(0.6F))
            }
        }

    }

    companion object {
        // View types of the RecyclerView items.
        private const val ITEM_TYPE_CHARACTER = 0

        private const val ITEM_TYPE_CATEGORY = 1

        private const val ITEM_TYPE_LONG_CHARACTER = 2
    }

}
