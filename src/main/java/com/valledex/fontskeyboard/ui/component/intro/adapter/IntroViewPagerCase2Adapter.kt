/*
 * Binds intro slides for a RecyclerView from a fixed list of ItemIntroCase2, loading every image
 * through Glide at two thirds of the screen size. Position 0 gets a layered layout with a delayed
 * slide-in animation, and other positions show the item's image plus an optional foreground. The
 * message's bottom padding can change without a full rebind: setPadding writes it into the item
 * and posts a Bundle payload, which the payload overload of onBindViewHolder passes to
 * updatePadding. Because setPadding also changes the item, a later full bind shows the same
 * padding.
 */
package com.valledex.fontskeyboard.ui.component.intro.adapter

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.databinding.ItemIntroCase2Binding
import com.valledex.fontskeyboard.ui.component.intro.model.ItemIntroCase2
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toInvisible
import com.valledex.fontskeyboard.utils.toVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class IntroViewPagerCase2Adapter(
    private val list: List<ItemIntroCase2>
) : RecyclerView.Adapter<IntroViewPagerCase2Adapter.ViewHolder>() {

    companion object {
        /**
         * Bundle key written by setPadding and read by updatePadding, so both must use this same
         * key.
         */
        private const val PADDING = "padding"
    }

    inner class ViewHolder(private val binding: ItemIntroCase2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ItemIntroCase2) {

            // Images are loaded at two thirds of the screen size
            val width = binding.root.resources.displayMetrics.widthPixels
            val height = binding.root.resources.displayMetrics.heightPixels
            // Dividing by 1.5 gives two thirds, so a 1080 by 2400 screen gives a 720 by 1600
            // override for each load.
            val correctWidth = (width / 1.5f).toInt()
            val correctHeight = (height / 1.5f).toInt()

            binding.ivBackground.run {
                Glide.with(binding.root)
                    .load(item.background)
                    .override(correctWidth, correctHeight)
                    .into(this)
            }

            binding.tvMessage.run {
                text = item.message
                // Only the bottom is padded; the other three sides are reset to 0 on every bind.
                setPadding(0, 0, 0, item.paddingBottom)
            }

            // The choice rests on the holder's adapter position, not on the item, so whatever item
            // sits first always gets the animated layout.
            if (bindingAdapterPosition == 0) {

                binding.flIntro1.run {
                    toVisible()

                    Glide.with(binding.root)
                        .load(R.drawable.img_intro1_anim1)
                        .override(correctWidth, correctHeight)
                        .into(binding.ivAnim1)
                }

                binding.ivAnim2.run {
                    // Kept invisible until the delayed slide-in starts, so the image first shows
                    // already in motion.
                    toInvisible()

                    Glide.with(binding.root)
                        .load(R.drawable.img_intro1_anim2)
                        .override(correctWidth, correctHeight)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false leaves Glide's own failure handling for the
                                // target unchanged.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Slide the second image in from the left once it is loaded
                                val handler = Handler(Looper.getMainLooper())
                                // 750 ms after the image loads, it is shown and slides in from one
                                // parent width to the left (-1 relative to the parent) to its
                                // resting place. The slide lasts 1350 ms, slows as it ends, and
                                // fillAfter keeps it at the end position.
                                handler.postDelayed({
                                    val anim = TranslateAnimation(
                                        Animation.RELATIVE_TO_PARENT,
                                        -1f,
                                        Animation.RELATIVE_TO_PARENT,
                                        0.0f,
                                        Animation.RELATIVE_TO_SELF,
                                        0.0f,
                                        Animation.RELATIVE_TO_SELF,
                                        0.0f
                                    ).apply {
                                        duration = 1350
                                        interpolator = DecelerateInterpolator()
                                        fillAfter = true
                                    }
                                    binding.ivAnim2.toVisible()
                                    binding.ivAnim2.startAnimation(anim)
                                }, 750)
                                // Returning false lets Glide still set the drawable into ivAnim2;
                                // the listener only schedules the animation.
                                return false
                            }

                        })
                        .into(binding.ivAnim2)
                }

                binding.ivImageForeground1.run {
                    toVisible()

                    Glide.with(binding.root)
                        .load(R.drawable.fg_introcase2_2)
                        .override(correctWidth, correctHeight)
                        .into(binding.ivImageForeground1)
                }
            } else {
                // Holders are recycled, so a holder that last showed position 0 must hide the
                // first-slide views here.
                binding.ivImageForeground1.run {
                    toGone()
                }

                binding.flIntro1.run {
                    toGone()
                }

                binding.ivImage.run {
                    // The scale type comes from the item, so each slide can fit or crop its image
                    // differently.
                    scaleType = item.imageScaleType
                    Glide.with(binding.root)
                        .load(item.imageRes.first)
                        .override(correctWidth, correctHeight)
                        .into(this)
                }
                // The second value of imageRes is an optional foreground resource, and 0 means
                // this slide has none.
                if (item.imageRes.second != 0) {
                    binding.ivImageForeground.run {
                        Glide.with(binding.root)
                            .load(item.imageRes.second)
                            .override(correctWidth, correctHeight)
                            .into(this)
                    }
                } else {
                    // Clearing drops any foreground left in this recycled holder by an earlier
                    // bind.
                    Glide.with(binding.root).clear(binding.ivImageForeground)
                }
            }
        }

        fun updatePadding(payload: Bundle) {
            // If the key is missing, the padding falls back to 0.
            val currentPadding = payload.getInt(PADDING, 0)
            binding.tvMessage.setPadding(0, 0, 0, currentPadding)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        return ViewHolder(
            ItemIntroCase2Binding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Full bind; the payload overload also ends here through super when it has no Bundle
        // payload.
        holder.bind(list[position])
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A Bundle payload only carries a new bottom padding for the message
        if (payloads.isNotEmpty() && payloads.last() is Bundle) {
            // Only the latest payload is read. Any other payload, or none, falls back to super,
            // which does a full bind.
            val bundle = payloads.last() as Bundle
            holder.updatePadding(bundle)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * The count follows the list passed in.
     */
    override fun getItemCount() = list.size

    internal fun setPadding(position: Int, padding: Int) {
        // A position outside the list is ignored.
        list.getOrNull(position)?.let { item ->
            item.paddingBottom = padding
            val bundle = Bundle().apply {
                putInt(PADDING, padding)
            }
            // Passing the Bundle as a payload sends the change through updatePadding. Images are
            // not reloaded, and the first slide's animation does not restart.
            notifyItemChanged(position, bundle)
        }
    }
}
