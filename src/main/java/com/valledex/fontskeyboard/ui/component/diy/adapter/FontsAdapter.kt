/*
 * Shows a mixed list of font tiles and native ad slots, and reports font taps through clickItem.
 * Each entry's runtime type picks its view type: a Font becomes code 2, and anything else, null
 * included, becomes code 1. nativeType then picks one ad layout for every ad slot in this adapter.
 * onBindViewHolder checks the entry type again before binding. updateData replaces the shared list
 * and dispatches a diff so that the list and RecyclerView stay in step.
 */
package com.valledex.fontskeyboard.ui.component.diy.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Font
import com.valledex.fontskeyboard.databinding.ItemRecyclerFontBinding
import com.valledex.fontskeyboard.utils.AnyDiff
import com.valledex.fontskeyboard.utils.getRealUrl
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toVisible
import com.zenlavo.ads.showLoadingPlaceholder
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.NativeType
import com.zenlavo.ads.databinding.HolderLoadNativeMediumBotBinding
import com.zenlavo.ads.databinding.HolderLoadNativeSmallBotBinding
import com.bumptech.glide.Glide
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd

/**
 * list belongs to the caller as well and is changed in place by updateData. nativeType stays fixed
 * for the adapter's lifetime.
 */
class FontsAdapter(
    private val list: MutableList<Any?>,
    private val nativeType: NativeType,
    private val clickItem: (Font) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Captured once at construction. For premium users, bind never touches ivState, so it keeps
     * its layout visibility.
     */
    private val isPremium = AppPreferences.isPremiumUser()

    internal fun updateData(newlist: List<Any?>) {
        // The order is diff, then swap, then dispatch. Dispatching before the swap would let
        // rebinds read stale entries, and diffing after it would compare the new list with itself.
        val stickerDiffResult = DiffUtil.calculateDiff(AnyDiff(list, newlist))
        list.clear()
        list.addAll(newlist)
        stickerDiffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                ItemViewHolder(
                    ItemRecyclerFontBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                // Only NativeType.SMALL uses the small layout. Every other value gets the medium
                // one, and all ad slots in one adapter share that choice.
                if (nativeType == NativeType.SMALL) {
                    NativeSmallViewHolder(
                        HolderLoadNativeSmallBotBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                } else {
                    NativeMediumViewHolder(
                        HolderLoadNativeMediumBotBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                // A holder binds only when the entry's type still matches. For either ad holder,
                // the nullable check lets null through so the placeholder can run.
                val model = list[position]
                if (model is Font) {
                    holder.bind(model)
                }
            }

            is NativeSmallViewHolder -> {
                val model = list[position]
                if (model is NativeAd?) {
                    holder.bind(model)
                }
            }

            is NativeMediumViewHolder -> {
                val model = list[position]
                if (model is NativeAd?) {
                    holder.bind(model)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a Font, whether a NativeAd, null or something else, becomes ad
        // slot code 1.
        return when (list[position]) {
            is Font -> {
                2
            }

            else -> 1
        }
    }

    inner class ItemViewHolder(private val binding: ItemRecyclerFontBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(font: Font) {
            binding.apply {
                // The listener is reset on each bind so that a recycled holder reports the font it
                // shows now.
                root.setOnClickListener {
                    clickItem(font)
                }

                // Only a String thumb goes through getRealUrl. Any other value goes to Glide
                // unchanged, so it must be a model Glide can load.
                if (font.thumb is String) {
                    Glide.with(root)
                        .load(font.thumb.getRealUrl())
                        .into(ivImage)
                } else {
                    Glide.with(root)
                        .load(font.thumb)
                        .into(ivImage)
                }

                if(!isPremium) {
                    // Premium is checked before reward, so a font with both flags shows the
                    // premium badge. A font with neither flag hides ivState.
                    if (font.premium) {
                        ivState.toVisible()
                        Glide.with(root)
                            .load(R.drawable.img_premium_item)
                            .into(ivState)
                    } else if (font.reward) {
                        ivState.toVisible()
                        Glide.with(root)
                            .load(R.drawable.img_reward_item)
                            .into(ivState)
                    } else {
                        ivState.toGone()
                    }
                }

                // The check mark and the root's selected state both follow font.selected on every
                // bind, so a recycled holder never keeps the previous font's selection.
                ivSelected.visibility = if (font.selected) View.VISIBLE else View.GONE
                root.isSelected = font.selected
            }
        }
    }

    /**
     * Ad slot in the medium layout, used when nativeType is anything but SMALL.
     */
    inner class NativeMediumViewHolder(private val binding: HolderLoadNativeMediumBotBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(ad: NativeAd?) {
            binding.apply {
                root.toVisible()
                // With a null ad the shimmer runs and the asset views are cleared as a placeholder;
                // only a real ad stops it and gets registered.
                if (ad == null) unifiedAdView.showLoadingPlaceholder(shimmerContainer)
                ad?.let {
                    shimmerContainer.hideShimmer()
                    shimmerContainer.stopShimmer()
                    // The headline, body, call-to-action and icon views are assigned to the ad
                    // view and filled from the ad before registerNativeAd. A null icon leaves the
                    // image empty.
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
                        // This stays null when the medium layout has no media view, and
                        // registerNativeAd then receives null.
                        val mediaView = findViewById<MediaView?>(com.zenlavo.ads.R.id.mediaView)?.apply {
                            setBackgroundColor(Color.TRANSPARENT)
                        }
                        registerNativeAd(ad, mediaView)
                    }
                }
            }
        }
    }

    /**
     * Ad slot in the small layout. Its binding steps match the medium holder, and only the
     * inflated layout differs.
     */
    inner class NativeSmallViewHolder(private val binding: HolderLoadNativeSmallBotBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(ad: NativeAd?) {
            binding.apply {
                root.toVisible()
                // A null ad runs the shimmer and clears the asset views as a placeholder; only a real
                // ad stops it.
                if (ad == null) unifiedAdView.showLoadingPlaceholder(shimmerContainer)
                ad?.let {
                    shimmerContainer.hideShimmer()
                    shimmerContainer.stopShimmer()
                    // The text and icon views get a transparent background and the ad's own
                    // content. The view roles are set before registration, which is the last step.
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
                        // This is null when no media view is found, and registration still goes
                        // ahead without one.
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
