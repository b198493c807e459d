/*
 * Shows a mixed list of effect tiles and native ad slots in a RecyclerView, and reports taps on
 * effects through clickItem. getItemViewType sorts each entry by its runtime type.
 * onCreateViewHolder turns that code into an effect holder or an ad holder, and onBindViewHolder
 * checks the entry's type again before binding. The list is shared with whoever built the adapter,
 * and updateData replaces its contents so that RecyclerView gets matching change events.
 */
package com.valledex.fontskeyboard.ui.component.diy.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Effect
import com.valledex.fontskeyboard.databinding.ItemRecyclerEffectBinding
import com.valledex.fontskeyboard.utils.AnyDiff
import com.valledex.fontskeyboard.utils.getRealUrl
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toVisible
import com.zenlavo.ads.showLoadingPlaceholder
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.databinding.HolderLoadNativeSmallBotBinding
import com.bumptech.glide.Glide
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd

/**
 * Entries may be Effect, NativeAd or null. colors supplies tint resources for effects that have a
 * path, cycled by adapter position.
 */
class EffectsAdapter(
    private val list: MutableList<Any?>,
    private val colors: List<Int>,
    private val clickItem: (Effect) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once at construction, so a change to premium status shows only in a new adapter. For
     * premium users, bind leaves the badge view as the layout sets it.
     */
    private val isPremium = AppPreferences.isPremiumUser()

    internal fun updateData(newlist: List<Any?>) {
        // The diff is taken against the old contents before they are cleared. The list is refilled
        // before dispatching, so rebinds triggered by the updates read the new entries.
        val stickerDiffResult = DiffUtil.calculateDiff(AnyDiff(list, newlist))
        list.clear()
        list.addAll(newlist)
        stickerDiffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Codes 2 and 0 inflate the same layout. Separate codes only keep effects with and
            // without a path in separate recycling pools.
            2 -> {
                ItemViewHolder(
                    ItemRecyclerEffectBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            0 -> {
                ItemViewHolder(
                    ItemRecyclerEffectBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                // Every other code, which in practice is 1, gets the small native ad layout.
                NativeViewHolder(
                    HolderLoadNativeSmallBotBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                val model = list[position]
                if (model is Effect) {
                    holder.bind(model)
                }
            }

            is NativeViewHolder -> {
                val model = list[position]
                // The nullable check also matches null, so an empty ad slot still reaches bind. An
                // entry of any other type is skipped, and the holder keeps its earlier content.
                if (model is NativeAd?) {
                    holder.bind(model)
                }
            }
        }
    }

    // 0: effect without a path, 2: effect with a path, 1: anything else (native ad slot)
    override fun getItemViewType(position: Int): Int {
        return when (val item = list[position]) {
            is Effect -> {
                if (item.path.isEmpty()) {
                    0
                } else {
                    2
                }
            }

            else -> {
                1
            }
        }
    }

    inner class ItemViewHolder(private val binding: ItemRecyclerEffectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(effect: Effect) {
            binding.apply {
                // The listener is set on every bind because holders are recycled, so it must
                // capture the effect shown now.
                root.setOnClickListener {
                    clickItem(effect)
                }

                Log.i("==============================", "bind: path = ${effect.path}")
                Glide.with(root)
                    .load(effect.path.getRealUrl())
                    .error(R.drawable.ic_none)
                    .into(ivImage)

                // Premium is checked before reward, so an effect with both flags shows the premium
                // badge. An effect with neither flag hides the badge view.
                if (!isPremium) {
                    if (effect.premium) {
                        ivBackgroundState.toVisible()
                        Glide.with(root)
                            .load(R.drawable.img_premium_item)
                            .into(ivBackgroundState)
                    } else if (effect.reward) {
                        ivBackgroundState.toVisible()
                        Glide.with(root)
                            .load(R.drawable.img_reward_item)
                            .into(ivBackgroundState)
                    } else {
                        ivBackgroundState.toGone()
                    }
                }


                // Both branches yield a color resource id for ResourcesCompat.getColor, so colors
                // must hold resource ids, not ARGB values.
                val backgroundColor = if(effect.path.isEmpty()) R.color.pink_f9f1ff else {
                    if (bindingAdapterPosition < colors.size) {
                        colors[bindingAdapterPosition]
                    } else {
                        // Both branches equal position modulo size: with 4 colors, positions 2 and
                        // 6 both use colors[2]. An empty colors list makes this modulo divide by
                        // zero.
                        colors[bindingAdapterPosition % colors.size]
                    }
                }

                ivImage.backgroundTintList = ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        root.resources,
                        backgroundColor,
                        null
                    )
                )

                // Setting root.isSelected as well lets state-based drawables on the root follow
                // the check mark.
                ivSelected.visibility = if (effect.selected) View.VISIBLE else View.GONE
                root.isSelected = effect.selected
            }
        }
    }

    /**
     * Binds one native ad slot in the small layout. The same holder shows either the placeholder
     * or a loaded ad.
     */
    inner class NativeViewHolder(private val binding: HolderLoadNativeSmallBotBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * With a null ad the shimmer runs and the asset views are cleared as a placeholder; only a
         * real ad stops it and gets registered.
         */
        fun bind(ad: NativeAd?) {
            binding.apply {
                root.toVisible()
                if (ad == null) unifiedAdView.showLoadingPlaceholder(shimmerContainer)
                ad?.let {
                    shimmerContainer.hideShimmer()
                    shimmerContainer.stopShimmer()
                    // Asset views are assigned and filled first, and registerNativeAd comes last
                    // with the media view.
                    unifiedAdView.apply {
                        bodyView = findViewById(com.zenlavo.ads.R.id.tvMessageAds)
                        callToActionView = findViewById(com.zenlavo.ads.R.id.tvOpenAds)
                        headlineView = findViewById(com.zenlavo.ads.R.id.tvTitleAds)
                        iconView = findViewById(com.zenlavo.ads.R.id.imgIcon)
                        findViewById<TextView>(com.zenlavo.ads.R.id.tvOpenAds)?.text = ad.callToAction
                        findViewById<TextView>(com.zenlavo.ads.R.id.tvMessageAds)?.apply {
                            setBackgroundColor(Color.TRANSPARENT)
                            text = ad.body
                        }
                        findViewById<TextView>(com.zenlavo.ads.R.id.tvTitleAds)?.apply {
                            setBackgroundColor(Color.TRANSPARENT)
                            text = ad.headline
                        }
                        findViewById<ImageView>(com.zenlavo.ads.R.id.imgIcon)?.apply {
                            setBackgroundColor(Color.TRANSPARENT)
                            setImageDrawable(ad.icon?.drawable)
                        }
                        // This is null when the layout has no media view, and registerNativeAd
                        // then receives null.
                        val mediaView = findViewById<MediaView?>(com.zenlavo.ads.R.id.mediaView)?.apply {
                            setBackgroundColor(Color.TRANSPARENT)
                        }
                        registerNativeAd(ad, mediaView)
                    }
                }
            }
        }
    }
}
