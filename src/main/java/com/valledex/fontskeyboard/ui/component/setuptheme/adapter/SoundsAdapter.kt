/*
 * Shows sounds as thumbnails in a RecyclerView and highlights the sound whose soundPath equals the
 * stored selected path. A tap only passes the sound to the listener. The highlight changes only
 * after the caller feeds the current path into notifyIfNeeded, which rebinds every row when the
 * path differs.
 */
package com.valledex.fontskeyboard.ui.component.setuptheme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.data.model.Sound
import com.valledex.fontskeyboard.databinding.ItemRecyclerSoundSetupthemeBinding
import com.valledex.fontskeyboard.utils.getRealUrl
import com.bumptech.glide.Glide

class SoundsAdapter(
    private val list: List<Sound>,
    initPath: String,
    private val listener: ((Sound) -> Unit)
) :
    RecyclerView.Adapter<SoundsAdapter.ViewHolder>() {
    /**
     * Starts from the path given by the caller; only notifyIfNeeded updates it.
     */
    private var selectedPath: String = initPath

    /**
     * Equal paths cause no redraw. Any other value, even one matching no sound, rebinds all rows.
     */
    internal fun notifyIfNeeded(currentSound: String) {
        if (selectedPath != currentSound) {
            selectedPath = currentSound
            this.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            ItemRecyclerSoundSetupthemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(private val binding: ItemRecyclerSoundSetupthemeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(sound: Sound) {
            Glide.with(binding.root).load(sound.thumb.getRealUrl()).into(binding.ivThumb)
            // The thumbnail is loaded from thumb, but selection is matched on soundPath, so only
            // soundPath must equal the stored path.
            binding.root.isSelected = sound.soundPath == selectedPath

            // The badge shows when the sound is reward or premium, and is hidden only when neither
            // is set.
            binding.ivPremium.isGone = !sound.reward && !sound.premium
            binding.root.setOnClickListener{
                listener(sound)
            }
        }

    }
}
