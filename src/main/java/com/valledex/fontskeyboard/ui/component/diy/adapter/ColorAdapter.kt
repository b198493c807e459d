/*
 * Renders a list of colour circles, where each entry is the colour-wheel picker, the none choice,
 * or a colour taken from resources. updateItems swaps in a new list and redraws every row. Each
 * bind styles the circle by entry kind and selection, and a tap passes the tapped ColorItem to
 * onItemClick.
 */
package com.valledex.fontskeyboard.ui.component.diy.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.ColorItem
import com.valledex.fontskeyboard.databinding.ItemColorCircleBinding
import com.valledex.fontskeyboard.utils.dpToPx

class ColorAdapter(
    private var items: List<ColorItem>,
    private val onItemClick: (ColorItem) -> Unit
) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    /**
     * Replaces the list reference and refreshes every row; with no diffing there are no per-item
     * change animations.
     */
    fun updateItems(newItems: List<ColorItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    inner class ColorViewHolder(private val binding: ItemColorCircleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ColorItem) {
            // isColorPicker is checked before isNone, so an entry with both flags draws the wheel.
            if (item.isColorPicker) {
                // The tint is cleared first so the wheel drawable keeps its own colours instead of
                // being flattened to a single tint.
                binding.ivColor.backgroundTintList = null
                binding.ivColor.setBackgroundResource(R.drawable.webp_bg_color_wheel)
            } else if (item.isNone) {
                binding.ivColor.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#D3D3D3"))
                binding.ivColor.setBackgroundResource(R.drawable.bg_color_circle)
            } else {
                binding.ivColor.setBackgroundResource(R.drawable.bg_color_circle)
                item.colorResId?.let {
                    val color = ContextCompat.getColor(binding.root.context, it)
                    binding.ivColor.backgroundTintList = ColorStateList.valueOf(color)
                }
            }

            // INVISIBLE rather than GONE keeps the ring's space in the layout whether or not the
            // item is selected.
            binding.ivSelectedRing.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE

            // A selected circle gets 3 dp of padding on each side, which shrinks the colour inside
            // the ring; unselected circles get 0, which also resets padding left on a recycled
            // view.
            val padding = if (item.isSelected) {
                binding.root.context.dpToPx(3f).toInt()
            } else 0

            binding.flColor.setPadding(padding, padding, padding, padding)

            binding.root.setOnClickListener { onItemClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val binding = ItemColorCircleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ColorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
