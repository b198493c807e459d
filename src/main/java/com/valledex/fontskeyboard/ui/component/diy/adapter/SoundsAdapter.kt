/*
 * Shows a mixed list in which each Sound becomes a clickable thumbnail row and every other entry,
 * a NativeAd or null, becomes a small native ad row. getItemViewType picks the row type from the
 * entry's runtime type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * checks both holder and entry type before binding. The caller's MutableList is the backing store
 * and is replaced in place by updateData. Premium status is read once, when the adapter is built.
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
import com.valledex.fontskeyboard.data.model.Sound
import com.valledex.fontskeyboard.databinding.ItemRecyclerSoundBinding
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
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

class SoundsAdapter(
    private val list: MutableList<Any?>,
    private val clickItem: (Sound) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A val read at construction, so a later change in premium status only shows up in a new
     * adapter; while true, bind never touches the state badge.
     */
    private val isPremium = AppPreferences.isPremiumUser()

    inner class ItemViewHolder(private val binding: ItemRecyclerSoundBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(sound: Sound) {
            binding.root.setOnClickListener {
                clickItem(sound)
            }
            // thumb is first tried as an Int, which Glide loads as a resource id; a non-numeric
            // value such as a path throws NumberFormatException and is loaded as a URL through
            // getRealUrl with a placeholder instead.
            try {
                Glide.with(binding.root)
                    .asBitmap()
                    .load(sound.thumb.toInt())
                    .into(binding.ivImage)
            } catch (e: NumberFormatException) {
                Glide.with(binding.root)
                    .asBitmap()
                    .load(sound.thumb.getRealUrl())
                    .placeholder(R.drawable.ic_placeholder_sound)
                    .into(binding.ivImage)
            }

            // Check premium
            if (!isPremium) {
                // Branches are checked in order, so a sound flagged both premium and reward gets
                // the premium badge, and one with neither flag has the badge hidden. For premium
                // users this block is skipped and the badge keeps whatever visibility the layout
                // or a recycled row left.
                when {
                    sound.premium -> {
                        binding.ivBackgroundState.toVisible()
                        Glide.with(binding.root)
                            .load(R.drawable.img_premium_item)
                            .into(binding.ivBackgroundState)
                    }

                    sound.reward -> {
                        binding.ivBackgroundState.toVisible()
                        Glide.with(binding.root)
                            .load(R.drawable.img_reward_item)
                            .into(binding.ivBackgroundState)
                    }

                    else -> {
                        binding.ivBackgroundState.toGone()
                    }
                }
            }

            // Check selected
            binding.ivSelected.visibility = if (sound.selected) View.VISIBLE else View.GONE
            // Setting isSelected on the root lets state-based drawables on the row follow the
            // selection, along with the check mark above.
            binding.root.isSelected = sound.selected
        }
    }

    inner class NativeViewHolder(private val binding: HolderLoadNativeSmallBotBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(ad: NativeAd?) {
            binding.root.toVisible()
            // With no ad the shimmer runs and the asset views are cleared, and the row works as a
            // loading placeholder.
            if (ad == null) binding.unifiedAdView.showLoadingPlaceholder(binding.shimmerContainer)
            // With an ad, the shimmer is stopped and the asset views are assigned to the
            // NativeAdView and filled before registerNativeAd links the ad and its media view.
            ad?.let {
                binding.shimmerContainer.hideShimmer()
                binding.shimmerContainer.stopShimmer()

                binding.unifiedAdView.apply {
                    bodyView = findViewById(com.zenlavo.ads.R.id.tvMessageAds)
                    callToActionView = findViewById(com.zenlavo.ads.R.id.tvOpenAds)
                    headlineView = findViewById(com.zenlavo.ads.R.id.tvTitleAds)
                    iconView = findViewById(com.zenlavo.ads.R.id.imgIcon)

                    // The safe calls mean a layout lacking one of these ids just leaves that asset
                    // unfilled instead of throwing.
                    findViewById<TextView>(com.zenlavo.ads.R.id.tvOpenAds)?.text =
                        it.callToAction

                    findViewById<TextView>(com.zenlavo.ads.R.id.tvMessageAds)?.apply {
                        this.setBackgroundColor(Color.TRANSPARENT)
                        text = it.body
                    }

                    findViewById<TextView>(com.zenlavo.ads.R.id.tvTitleAds)?.apply {
                        this.setBackgroundColor(Color.TRANSPARENT)
                        text = it.headline
                    }

                    findViewById<ImageView>(com.zenlavo.ads.R.id.imgIcon)?.apply {
                        this.setBackgroundColor(Color.TRANSPARENT)
                        setImageDrawable(it.icon?.drawable)
                    }

                    val mediaView = findViewById<MediaView>(com.zenlavo.ads.R.id.mediaView)?.apply {
                        this.setBackgroundColor(Color.TRANSPARENT)
                    }

                    registerNativeAd(it, mediaView)
                }
            }
        }
    }

    internal fun updateData(newlist: List<Any?>) {
        // The diff is computed against the old contents before the list is cleared; computing it
        // afterwards would compare the new list with itself and dispatch no changes. The caller's
        // list object changes too.
        DiffUtil.calculateDiff(AnyDiff(list, newlist)).let {
            list.clear()
            list.addAll(newlist)
            it.dispatchUpdatesTo(this)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any viewType other than TYPE_ITEM gets the ad layout.
        return if (viewType == TYPE_ITEM) {
            ItemViewHolder(
                ItemRecyclerSoundBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            NativeViewHolder(
                HolderLoadNativeSmallBotBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = list[position]
        // A null entry counts as an ad slot and gets the loading placeholder; any other mismatch
        // leaves the row unbound.
        if (holder is ItemViewHolder && item is Sound) {
            holder.bind(item)
        } else if (holder is NativeViewHolder && (item is NativeAd || item == null)) {
            holder.bind(item as NativeAd?)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: entries [Sound, null, Sound] give types 2, 1, 2; any non-Sound object, not only
        // NativeAd, is typed as an ad.
        return if (list[position] is Sound) TYPE_ITEM else TYPE_AD
    }

    companion object {
        private const val TYPE_AD = 1
        private const val TYPE_ITEM = 2
    }
}
