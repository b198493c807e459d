/*
 * Shows the saved themes as a grid, loading each thumbnail with Glide from the URL that getRealUrl
 * returns and sending a tapped cell's theme to the click lambda. The adapter works on its own copy
 * of the starting list, and only update() replaces it, so the rows always match what was last
 * dispatched.
 */
package com.valledex.fontskeyboard.ui.component.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.databinding.ItemRecyclerSavedThemeBinding
import com.valledex.fontskeyboard.utils.AnyDiff
import com.valledex.fontskeyboard.utils.getRealUrl
import com.bumptech.glide.Glide

/**
 * Grid of the saved themes on the Mine tab; the theme in use (isSelected) is marked and framed.
 */
class SavedThemeAdapter(
    list: List<KeyboardTheme>,
    private val click: (KeyboardTheme) -> Unit
) : RecyclerView.Adapter<SavedThemeAdapter.ViewHolder>() {
    /**
     * toMutableList makes a separate list, so later changes to the list the caller passed in do
     * not reach the adapter.
     */
    private val list = list.toMutableList()

    internal fun update(newList: List<KeyboardTheme>) {
        // The diff is computed before clear() because it needs the old items, and it is dispatched
        // only after addAll(), so RecyclerView reads the new contents when it applies the changes.
        val result = DiffUtil.calculateDiff(AnyDiff(list, newList))
        list.clear()
        list.addAll(newList)
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemRecyclerSavedThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class ViewHolder(private val binding: ItemRecyclerSavedThemeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(theme: KeyboardTheme) {
            Glide.with(binding.root).load(theme.thumb.getRealUrl()).into(binding.ivImage)
            binding.ivSelected.isVisible = theme.isSelected
            binding.tvBackground.isSelected = theme.isSelected
            binding.root.setOnClickListener { click(theme) }
        }
    }
}
