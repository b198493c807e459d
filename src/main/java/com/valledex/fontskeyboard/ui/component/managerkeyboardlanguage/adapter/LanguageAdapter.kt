/*
 * Renders a flat mixed list in which KeyboardLanguage entries become tappable language rows and
 * other entries become section titles, and it reports a tapped language through callback.
 * getItemViewType classifies each position by the runtime type of its item. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder binds only when the holder and item types
 * agree. update mutates the list in place: it diffs the old contents against the new ones and then
 * dispatches granular change notifications.
 */
package com.valledex.fontskeyboard.ui.component.managerkeyboardlanguage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.data.model.KeyboardLanguage
import com.valledex.fontskeyboard.databinding.ItemRecyclerKeyboardLanguageBinding
import com.valledex.fontskeyboard.databinding.ItemRecyclerTitleKeyboardLanguageBinding
import com.valledex.fontskeyboard.utils.GenericDiff
import com.bumptech.glide.Glide

class LanguageAdapter(
    private val list: MutableList<Any>,
    private val callback: (KeyboardLanguage) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var TITLE = 0
    private val LANGUAGE = 1

    internal fun update(newList: List<Any>) {
        // The diff is calculated before list is replaced, and updates are dispatched only after
        // list holds newList, so the positions RecyclerView is told about match what getItemCount
        // and onBindViewHolder then read.
        val result = DiffUtil.calculateDiff(GenericDiff(list, newList))
        list.clear()
        list.addAll(newList)
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == LANGUAGE) {
            val binding = ItemRecyclerKeyboardLanguageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return LanguageHolder(binding)
        }
        val binding = ItemRecyclerTitleKeyboardLanguageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TitleHolder(binding)

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // Any item that is not a KeyboardLanguage maps to the title type, but only a String is
        // bound into that holder.
        if (getItemViewType(position) == LANGUAGE) {
            if (holder is LanguageHolder && item is KeyboardLanguage) {
                holder.bind(item)
            }
        } else if (holder is TitleHolder && item is String) {
            holder.bind(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (list[position] is KeyboardLanguage) {
            return LANGUAGE
        }

        return TITLE
    }

    inner class LanguageHolder(private val binding: ItemRecyclerKeyboardLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(language: KeyboardLanguage) {
            binding.apply {
                Glide.with(root)
                    .load(language.flag).circleCrop()
                    .into(ivFlag)
                // The listener is replaced on every bind, so a recycled row reports the language
                // it currently shows rather than one from an earlier position.
                root.setOnClickListener {
                    callback(language)
                }
                tvName.text = language.name
                root.isSelected = language.selected
                tvName.isSelected = language.selected
            }
        }
    }

    inner class TitleHolder(private val binding: ItemRecyclerTitleKeyboardLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(string: String) {
            binding.apply {
                tvTitle.text = string
            }
        }
    }
}
