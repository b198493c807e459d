/*
 * Shows one full-size background image per IntroCase4Background entry in a RecyclerView. The item
 * count is the enum's size, and each holder looks up its entry by its own adapter position when
 * bound, then loads that entry's asset path through Glide into ivBackground, so page order follows
 * the enum's declaration order.
 */
package com.valledex.fontskeyboard.ui.component.intro.case_4.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.databinding.ItemRecyclerIntroCase4BackgroundBinding
import com.valledex.fontskeyboard.ui.component.intro.case_4.data.IntroCase4Background
import com.bumptech.glide.Glide

class BackgroundAdapter : RecyclerView.Adapter<BackgroundAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecyclerIntroCase4BackgroundBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        return IntroCase4Background.entries.size
    }

    inner class ViewHolder(
        val binding: ItemRecyclerIntroCase4BackgroundBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            with(binding) {
                // bindingAdapterPosition is NO_POSITION (-1) when the holder is not bound to this
                // adapter; getOrNull turns that into null, so nothing loads instead of throwing.
                IntroCase4Background.entries.getOrNull(bindingAdapterPosition)?.let {
                    Glide.with(root).load(it.path).into(ivBackground)
                }
            }
        }

    }
}
