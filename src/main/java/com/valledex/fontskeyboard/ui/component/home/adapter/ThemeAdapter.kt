/*
 * Shows the themes tab's grid, choosing one of two cell types per position by whether the entry is
 * a KeyboardTheme. Theme cells load the thumbnail and report taps. Every other entry becomes an ad
 * cell: it shows the placeholder while the slot is null and fills in and registers the ad view
 * once it holds a NativeAd. update() diffs the current list against the new one, then refills it
 * in place and dispatches the changes.
 */
package com.valledex.fontskeyboard.ui.component.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.databinding.ItemRecyclerThemeBinding
import com.valledex.fontskeyboard.utils.AnyDiff
import com.valledex.fontskeyboard.utils.getRealUrl
import com.zenlavo.ads.databinding.HolderLoadItemNativeHomeBinding
import com.zenlavo.ads.showLoadingPlaceholder
import com.bumptech.glide.Glide
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd

/**
 * Themes grid of the themes tab over a mixed list: KeyboardTheme rows and native ad slots, each
 * slot a NativeAd or null while its ad loads (shown as the shimmering placeholder).
 */
class ThemeAdapter(
    private val list: MutableList<Any?>,
    private val click: (KeyboardTheme) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter keeps the caller's own MutableList, so clearing and refilling it here changes
     * that list too. The diff runs before clear() because it compares against the old items.
     */
    internal fun update(newList: List<Any?>) {
        val result = DiffUtil.calculateDiff(AnyDiff(list, newList))
        list.clear()
        list.addAll(newList)
        result.dispatchUpdatesTo(this)
    }

    /**
     * Any entry that is not a KeyboardTheme, null included, counts as NATIVE.
     */
    override fun getItemViewType(position: Int) = if (list[position] is KeyboardTheme) THEME else NATIVE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == THEME) {
            ThemeViewHolder(ItemRecyclerThemeBinding.inflate(inflater, parent, false))
        } else {
            NativeViewHolder(HolderLoadItemNativeHomeBinding.inflate(inflater, parent, false))
        }
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // The casts follow getItemViewType: a theme holder only receives KeyboardTheme entries,
        // while as? turns a null or non-ad entry into null, which shows the placeholder.
        when (holder) {
            is ThemeViewHolder -> holder.bind(item as KeyboardTheme)
            is NativeViewHolder -> holder.bind(item as? NativeAd)
        }
    }

    inner class ThemeViewHolder(private val binding: ItemRecyclerThemeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(theme: KeyboardTheme) {
            Glide.with(binding.root).load(theme.thumb.getRealUrl()).into(binding.ivImage)
            binding.root.setOnClickListener { click(theme) }
        }
    }

    inner class NativeViewHolder(private val binding: HolderLoadItemNativeHomeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(ad: NativeAd?) = with(binding) {
            // A null slot only gets the loading placeholder and returns before any ad field is
            // set.
            if (ad == null) {
                unifiedAdView.showLoadingPlaceholder(shimmerContainer)
                return@with
            }
            shimmerContainer.hideShimmer()
            shimmerContainer.stopShimmer()
            tvTitleAds.text = ad.headline
            tvMessageAds.text = ad.body
            tvOpenAds.text = ad.callToAction
            imgIcon.setImageDrawable(ad.icon?.drawable)
            unifiedAdView.headlineView = tvTitleAds
            unifiedAdView.bodyView = tvMessageAds
            unifiedAdView.callToActionView = tvOpenAds
            unifiedAdView.iconView = imgIcon
            unifiedAdView.registerNativeAd(ad, mediaView)
        }
    }

    private companion object {
        const val THEME = 0
        const val NATIVE = 1
    }
}
