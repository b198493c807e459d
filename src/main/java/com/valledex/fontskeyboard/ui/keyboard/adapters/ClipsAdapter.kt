/*
 * Shows the clips in the order the caller's list holds them. Each row shows the clip's value, and
 * a tap hands back the position and the clip. The adapter only reads the list, so the caller must
 * notify it when the list changes.
 */
package com.valledex.fontskeyboard.ui.keyboard.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.databinding.ItemClipOnKeyboardBinding
import com.valledex.fontskeyboard.ui.keyboard.models.Clip

/** The clipboard panel's list, newest first; a tap reports the clip and its position. */
class ClipsAdapter(
    context: Context,
    private val clips: List<Clip>,
    private val itemClick: (Int, Clip) -> Unit
) : RecyclerView.Adapter<ClipsAdapter.ViewHolder>() {
    /**
     * The inflater is made once, from the constructor's context, and reused for every row.
     */
    private val layoutInflater = LayoutInflater.from(context)

    class ViewHolder(val binding: ItemClipOnKeyboardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = clips.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemClipOnKeyboardBinding.inflate(layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.clipValue.text = clips[position].value
        // The position is read when the tap happens, not when the row is bound, so it follows rows
        // that have moved since binding.
        holder.binding.clipHolder.setOnClickListener { itemClick(holder.bindingAdapterPosition, clips[holder.bindingAdapterPosition]) }
    }
}
