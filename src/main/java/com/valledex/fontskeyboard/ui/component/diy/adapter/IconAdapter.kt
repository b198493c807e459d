/*
 * Renders a mixed list that holds Icon entries and native ad slots as a grid of keyboard-icon
 * tiles. getItemViewType chooses a holder from the item's class and, for icons, the sign of its
 * id. Icon holders tint their tile from the `colors` list, cycling it by position. A click reports
 * the icon and a color to `clickItem`. updateData replaces the backing list in place and lets
 * DiffUtil animate the change.
 */
package com.valledex.fontskeyboard.ui.component.diy.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.data.model.Icon
import com.valledex.fontskeyboard.databinding.ItemRecyclerIconDiyBinding
import com.valledex.fontskeyboard.databinding.ItemRecyclerSingleIconDiyBinding
import com.valledex.fontskeyboard.utils.AnyDiff
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toVisible
import com.zenlavo.ads.showLoadingPlaceholder
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.databinding.HolderLoadNativeSmallBotBinding
import com.bumptech.glide.Glide
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.intuit.sdp.R

/**
 * `list` is the live backing store: updateData clears and refills this same MutableList, so a
 * caller that keeps the reference sees it change. `colors` holds color resource ids, resolved
 * through ResourcesCompat.getColor, and must not be empty because positions are reduced modulo its
 * size.
 */
class IconAdapter(
    private val list: MutableList<Any?>,
    private val colors: List<Int>,
    private val clickItem: (Icon, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once when the adapter is built, so a purchase made while it is alive does not hide
     * badges until a new adapter is created; when true, the badge view's visibility is never
     * touched.
     */
    private val isPremium = AppPreferences.isPremiumUser()

    inner class ItemViewHolder(private val binding: ItemRecyclerIconDiyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(icon: Icon) {
            // Both branches give the same index as `position % colors.size`; for example, with 4
            // colors, position 6 uses colors[2].
            val colorPlaceholder =
                if (bindingAdapterPosition < colors.size) {
                    colors[bindingAdapterPosition]
                } else {
                    colors[bindingAdapterPosition % colors.size]
                }
            // Passes the resource id itself, not a resolved color, to the click callback.
            binding.root.setOnClickListener {
                clickItem(icon, colorPlaceholder)
            }
            // Each `load` inside `apply` starts its own request on the same RequestManager, one
            // per key image.
            Glide.with(binding.root)
                .apply {
                    load(icon.shiftBackground).into(binding.ivShift)
                    load(icon.symbolsBackground).into(binding.ivSymbols)
                    load(icon.spaceBackground).into(binding.ivSpace)
                    load(icon.enterBackground).into(binding.ivEnter)
                    load(icon.deleteBackground).into(binding.ivDelete)

                }
            // Premium wins over reward when an icon has both flags; with neither flag, the badge
            // is hidden so a recycled view does not keep an old badge.
            if (!isPremium) {
                when {
                    icon.premium -> {
                        binding.ivState.toVisible()
                        Glide.with(binding.root)
                            .load(com.valledex.fontskeyboard.R.drawable.img_premium_item)
                            .into(binding.ivState)
                    }

                    icon.reward -> {
                        binding.ivState.toVisible()
                        Glide.with(binding.root)
                            .load(com.valledex.fontskeyboard.R.drawable.img_reward_item)
                            .into(binding.ivState)
                    }

                    else -> {
                        binding.ivState.toGone()
                    }
                }
            }
            binding.ivNone.apply {
                backgroundTintList = ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        binding.root.resources,
                        colorPlaceholder,
                        null
                    )
                )
            }
            // Selection is shown twice: by the check overlay and by the root's selected state, for
            // any state-based drawable on the tile.
            binding.ivSeleted.visibility =
                if (icon.isSelected) View.VISIBLE else View.GONE
            binding.root.isSelected = icon.isSelected
        }
    }

    inner class NoneViewHolder(private val binding: ItemRecyclerIconDiyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(icon: Icon) {
            // Same cyclic lookup as in ItemViewHolder; this holder draws a fixed placeholder image
            // instead of the icon's backgrounds.
            val colorPlaceholder =
                if (bindingAdapterPosition < colors.size) {
                    colors[bindingAdapterPosition]
                } else {
                    colors[bindingAdapterPosition % colors.size]
                }
            binding.root.setOnClickListener {
                clickItem(icon, colorPlaceholder)
            }
            binding.ivNone.apply {
                setImageDrawable(
                    ResourcesCompat.getDrawable(
                        binding.root.resources,
                        com.valledex.fontskeyboard.R.drawable.img_none_recyclerview,
                        null
                    )
                )
            }

            binding.ivSeleted.visibility =
                if (icon.isSelected) View.VISIBLE else View.GONE
            binding.root.isSelected = icon.isSelected
        }
    }

    inner class ItemNoneSingleIconViewHolder(private val binding: ItemRecyclerSingleIconDiyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(icon: Icon) {
            // Example: with 3 colors, position 7 picks colors[1].
            val colorHolder = colors[bindingAdapterPosition % colors.size]
            // The first five positions across the whole RecyclerView get one fixed literal color,
            // and later positions get the cycled resource color; the color index uses the binding
            // position while this threshold uses the absolute position.
            val color = if (absoluteAdapterPosition < 5) Color.parseColor("#F9F1FF")
            else ResourcesCompat.getColor(binding.root.resources, colorHolder, null)
            // Unlike ItemViewHolder, this reports an already resolved ARGB color.
            binding.root.setOnClickListener {
                clickItem(icon, color)
            }
            // The padding is applied in code so the small placeholder glyph sits inset within its
            // frame; view type 0 is only ever used by this holder, so the padding does not reach
            // regular icon tiles.
            val padding = binding.root.resources.getDimensionPixelSize(R.dimen._14sdp)
            binding.flIcon.setPadding(padding, padding, padding, padding)
            binding.flIcon.backgroundTintList = ColorStateList.valueOf(color)
            binding.ivIcon.apply {
                setImageDrawable(
                    ResourcesCompat.getDrawable(
                        binding.root.resources,
                        com.valledex.fontskeyboard.R.drawable.ic_none,
                        null
                    )
                )
            }
            binding.ivSeleted.visibility =
                if (icon.isSelected) View.VISIBLE else View.GONE
            binding.root.isSelected = icon.isSelected
        }
    }

    inner class ItemSingleIconViewHolder(private val binding: ItemRecyclerSingleIconDiyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(icon: Icon) {
            // Color choice matches the "none" tile: a fixed color for the first five absolute
            // positions, otherwise the cycled resource.
            val colorHolder = colors[bindingAdapterPosition % colors.size]
            val color = if (absoluteAdapterPosition < 5) Color.parseColor("#F9F1FF")
            else ResourcesCompat.getColor(binding.root.resources, colorHolder, null)
            binding.root.setOnClickListener {
                clickItem(icon, color)
            }
            // Only `symbolsBackground` is shown as the tile's single preview image.
            Glide.with(binding.root.context)
                .load(icon.symbolsBackground)
                .into(binding.ivIcon)
            // Badge logic matches ItemViewHolder: premium first, then reward, otherwise hidden,
            // and only for non-premium users.
            if (!isPremium) {
                when {
                    icon.premium -> {
                        binding.ivState.toVisible()
                        Glide.with(binding.root)
                            .load(com.valledex.fontskeyboard.R.drawable.img_premium_item)
                            .into(binding.ivState)
                    }

                    icon.reward -> {
                        binding.ivState.toVisible()
                        Glide.with(binding.root)
                            .load(com.valledex.fontskeyboard.R.drawable.img_reward_item)
                            .into(binding.ivState)
                    }

                    else -> {
                        binding.ivState.toGone()
                    }
                }
            }
            binding.flIcon.backgroundTintList = ColorStateList.valueOf(color)
            binding.ivSeleted.visibility =
                if (icon.isSelected) View.VISIBLE else View.GONE
            binding.root.isSelected = icon.isSelected
        }
    }

    inner class NativeViewHolder(
        private val binding: HolderLoadNativeSmallBotBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A null ad shows the shimmer and clears the asset views as a loading placeholder. A real ad stops it, fills
         * the asset views and registers them.
         */
        fun bind(ad: NativeAd?) {
            // Shown on every bind, so a recycled slot is visible again whether or not the ad has
            // arrived.
            binding.root.toVisible()
            if (ad == null) binding.unifiedAdView.showLoadingPlaceholder(binding.shimmerContainer)
            ad?.let {
                binding.shimmerContainer.hideShimmer()
                binding.shimmerContainer.stopShimmer()
                // The asset views are assigned before registerNativeAd so the ad view knows which
                // children hold the body, call to action, headline and icon.
                binding.unifiedAdView.apply {
                    bodyView = findViewById(com.zenlavo.ads.R.id.tvMessageAds)
                    callToActionView = findViewById(com.zenlavo.ads.R.id.tvOpenAds)
                    headlineView = findViewById(com.zenlavo.ads.R.id.tvTitleAds)
                    iconView = findViewById(com.zenlavo.ads.R.id.imgIcon)
                    // Each lookup is null-safe, so a layout without one of these ids skips that
                    // asset instead of failing.
                    findViewById<TextView>(com.zenlavo.ads.R.id.tvOpenAds)?.let {
                        it.text = ad.callToAction
                    }
                    findViewById<TextView>(com.zenlavo.ads.R.id.tvMessageAds)?.let {
                        it.setBackgroundColor(Color.TRANSPARENT)
                        it.text = ad.body
                    }
                    findViewById<TextView>(com.zenlavo.ads.R.id.tvTitleAds)?.let {
                        it.setBackgroundColor(Color.TRANSPARENT)
                        it.text = ad.headline
                    }
                    findViewById<ImageView>(com.zenlavo.ads.R.id.imgIcon)?.let {
                        it.setBackgroundColor(Color.TRANSPARENT)
                        // A missing ad icon sets a null drawable, which clears any image left from
                        // an earlier bind.
                        it.setImageDrawable(ad.icon?.drawable)
                    }
                    registerNativeAd(
                        it, findViewById<MediaView>(com.zenlavo.ads.R.id.mediaView)?.apply {
                            setBackgroundColor(Color.TRANSPARENT)
                        }
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The else branch takes type 1 and any other value, so every non-Icon position becomes a
        // native ad holder.
        return when (viewType) {
            0 -> {
                val binding =
                    ItemRecyclerSingleIconDiyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ItemNoneSingleIconViewHolder(binding)
            }

            2 -> {
                val binding =
                    ItemRecyclerSingleIconDiyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ItemSingleIconViewHolder(binding)
            }

            else -> {
                val binding = HolderLoadNativeSmallBotBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NativeViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Dispatch uses the holder's class; an item of an unexpected kind at that position is
        // skipped, leaving the view as last bound.
        when (holder) {
            is ItemSingleIconViewHolder -> {
                val item = list[position]
                if (item is Icon) {
                    holder.bind(icon = item)
                }
            }

            is ItemNoneSingleIconViewHolder -> {
                val item = list[position]
                if (item is Icon) {
                    holder.bind(icon = item)
                }
            }

            is NativeViewHolder -> {
                val item = list[position]
                // Null marks a slot whose ad is still loading, and binding it shows the
                // placeholder; a later updateData with the loaded NativeAd rebinds the slot with
                // real content.
                if (item == null || item is NativeAd) {
                    holder.bind(item as? NativeAd)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // 0: "none" icon (negative id), 2: regular icon, 1: native ad slot
    override fun getItemViewType(position: Int): Int {
        // Null and NativeAd entries both fall through to type 1. Only a strictly negative id marks
        // the "none" icon, so id 0 is a regular icon.
        return if (list[position] is Icon) {
            val data = list[position] as Icon
            if (data.id < 0) 0
            else 2
        } else 1
    }

    /**
     * The diff must be computed while `list` still holds the old items, because DiffUtil reads
     * both lists. Updates are dispatched only after the new items are copied in, so the rebinds
     * they trigger read the new data. calculateDiff runs on the calling thread.
     */
    internal fun updateData(newlist: List<Any?>) {
        val diffCallback = AnyDiff(list, newlist)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        list.clear()
        list.addAll(newlist)
        diffResult.dispatchUpdatesTo(this)
    }

}
