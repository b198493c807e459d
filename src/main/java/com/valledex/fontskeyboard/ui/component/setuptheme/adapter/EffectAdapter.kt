/*
 * Shows effects in a RecyclerView, each paired with the tint applied to its thumbnail, and
 * highlights the one whose path equals the stored selected path. A tap only reports the effect
 * through the listener and does not move the highlight itself. The caller must push the new
 * current path back through notifyIfNeeded before the highlight changes.
 */
package com.valledex.fontskeyboard.ui.component.setuptheme.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.data.model.Effect
import com.valledex.fontskeyboard.databinding.ItemRecyclerEffectSetupthemeBinding
import com.valledex.fontskeyboard.utils.getRealUrl
import com.bumptech.glide.Glide

class EffectAdapter(
    private val list: List<Pair<Effect, ColorStateList>>,
    initPath: String,
    private val listener: ((Effect) -> Unit)
) :
    RecyclerView.Adapter<EffectAdapter.ViewHolder>() {
    /**
     * Starts as the path passed in; only notifyIfNeeded changes it, and bind compares every
     * effect's path against it.
     */
    private var selectedPath: String = initPath

    /**
     * When the given path equals the stored one, nothing is redrawn. Otherwise every row rebinds,
     * so both the old and the new selection update.
     */
    internal fun notifyIfNeeded(currentEffect: String) {
        if (selectedPath != currentEffect) {
            selectedPath = currentEffect
            this.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            ItemRecyclerEffectSetupthemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(private val binding: ItemRecyclerEffectSetupthemeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(effect: Pair<Effect,ColorStateList>) {
            Glide.with(binding.root).load(effect.first.path.getRealUrl()).into(binding.ivThumb)
            // A path that matches no effect leaves every row unselected.
            binding.root.isSelected = effect.first.path == selectedPath
            binding.ivThumb.backgroundTintList = effect.second

            // The badge is hidden only when the effect is neither reward nor premium; either flag
            // alone shows it.
            binding.ivPremium.isGone = !effect.first.reward && !effect.first.premium
            binding.root.setOnClickListener{
                listener(effect.first)
            }
        }

    }
}
