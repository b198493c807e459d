/*
 * Renders daily gift days as RecyclerView cells, showing at most six. update diffs the held list
 * against the new one with DailyGiftItemDiff before replacing the contents, then dispatches the
 * changes. Each cell loads its image with Glide and forwards clicks to the callback only for
 * AVAILABLE items. After layout, each cell builds a row of number images for its coin value,
 * scaled to the row's height.
 */
package com.valledex.fontskeyboard.ui.component.home.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.data.model.DailyGiftItem
import com.valledex.fontskeyboard.data.model.DailyGiftState
import com.valledex.fontskeyboard.databinding.ItemRecyclerDailyGiftBinding
import com.bumptech.glide.Glide

class DailyGiftItemAdapter(
    private val callback: (DailyGiftItem) -> Unit
): RecyclerView.Adapter<DailyGiftItemAdapter.ViewHolder>() {
    private val items: MutableList<DailyGiftItem> = mutableListOf()

    internal fun update(newItems: List<DailyGiftItem>) {
        // The diff must be computed before items is cleared, since it reads the old contents.
        val result = DiffUtil.calculateDiff(DailyGiftItemDiff(items, newItems))
        items.clear()
        items.addAll(newItems)
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecyclerDailyGiftBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Items past the sixth are kept but never bound; for example, seven items give six cells.
     */
    override fun getItemCount() = if (items.size > 6) 6 else items.size
    inner class ViewHolder(
        private val binding: ItemRecyclerDailyGiftBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DailyGiftItem) {
            Glide.with(binding.root)
                .load(item.imagePath)
                .into(binding.ivImage)

            if (item.state == DailyGiftState.AVAILABLE) {
                // Cleared for other states because holders are recycled; otherwise a reused cell
                // would keep an earlier item's click.
                binding.root.setOnClickListener {
                    callback(item)
                }
            } else {
                binding.root.setOnClickListener(null)
            }

            // Posted so llCoinsValue has been laid out and its height is known. The attachment
            // check skips holders that were detached before the post ran.
            binding.llCoinsValue.post {
                if (binding.root.isAttachedToWindow) {
                    try {
                        // Clears images from an earlier bind so a rebound cell does not accumulate
                        // numbers.
                        binding.llCoinsValue.removeAllViews()
                        item.dailyCoinsNumber.childNumbers.forEach { number ->
                            if (binding.root.isAttachedToWindow) {
                                // The height is capped at the row height and the width keeps the
                                // aspect ratio. For example, a 40x60 number in a 30-pixel row
                                // becomes 30 high and 30*(40/60)=20 wide.
                                val height = if (number.height > binding.llCoinsValue.height) {
                                    binding.llCoinsValue.height
                                } else {
                                    number.height
                                }
                                val width = (height * (number.width.toFloat() / number.height)).toInt()
                                val imageView = ImageView(binding.root.context)
                                imageView.layoutParams = LinearLayout.LayoutParams(width, height)
                                imageView.scaleType = ImageView.ScaleType.FIT_XY
                                Glide.with(binding.root)
                                    .load(number.imagePath)
                                    .into(imageView)
                                binding.llCoinsValue.addView(imageView)
                            }
                        }
                    } catch (e: Exception) {
                        // A failure is only printed, leaving whatever images were already added in
                        // the row.
                        e.printStackTrace()
                    }
                }

            }
        }
    }
}
