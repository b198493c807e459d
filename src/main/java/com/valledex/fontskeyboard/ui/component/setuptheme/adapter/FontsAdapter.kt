/*
 * Shows fonts in a RecyclerView, each name drawn in its own typeface, and highlights the font
 * whose path equals the stored selected path. A tap only hands the font to the listener. The
 * highlight moves only after the caller passes the new path to notifyIfNeeded, which then rebinds
 * every row.
 */
package com.valledex.fontskeyboard.ui.component.setuptheme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.data.model.Font
import com.valledex.fontskeyboard.databinding.ItemRecyclerFontSetupthemeBinding

class FontsAdapter(
    private val list: List<Font>,
    initPath: String,
    private val listener: ((Font) -> Unit)
) :
    RecyclerView.Adapter<FontsAdapter.ViewHolder>() {

    /**
     * Compared against each font's path during bind; changed only through notifyIfNeeded.
     */
    private var selectedPath: String = initPath

    /**
     * An unchanged path skips the full rebind. A different path, even one no font has, redraws
     * every row.
     */
    internal fun notifyIfNeeded(currentFont: String) {
        if (selectedPath != currentFont) {
            selectedPath = currentFont
            this.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            ItemRecyclerFontSetupthemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(private val binding: ItemRecyclerFontSetupthemeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(font: Font) {
            binding.tvThumb.text = font.name
            binding.tvThumb.typeface = font.typeFace
            // The badge is hidden only when both reward and premium are false.
            binding.ivPremium.isGone = !font.reward && !font.premium
            binding.root.isSelected = font.path == selectedPath
            binding.root.setOnClickListener{
                listener(font)
            }
        }
    }
}
