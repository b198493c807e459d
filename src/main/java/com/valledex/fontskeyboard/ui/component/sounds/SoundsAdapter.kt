/*
 * A RecyclerView adapter that shows sound entries and native ad slots from one mixed list. Each
 * position's view type follows the runtime type of its element: a Sound gets type 2 and the sound
 * layout, and anything else, whether an ad or null, gets type 1 and the ad layout. The
 * constructor's MutableList is the shared backing store, and updateData rewrites it in place.
 * Clicks on a sound are passed to the clickItem callback.
 */
package com.valledex.fontskeyboard.ui.component.sounds

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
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
import com.zenlavo.ads.databinding.HolderLoadNativeMediumBotBinding
import com.bumptech.glide.Glide
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd

class SoundsAdapter(
    private val list: MutableList<Any?>,
    private val clickItem: (Sound) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once when the adapter is built, so a change to the premium state shows only in a new
     * adapter.
     */
    private val isPremium = AppPreferences.isPremiumUser()

    internal fun updateData(newlist: List<Any?>) {
        val diffCallback = AnyDiff(list, newlist)
        // The diff must be computed while list still holds the old items, so calculateDiff runs
        // before list.clear(). Updates are dispatched only after the new items are in place, so
        // the RecyclerView sees the final contents.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        list.clear()
        list.addAll(newlist)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 2 gets the sound layout, and every other type gets the ad holder.
        return if (viewType == 2) {
            val binding =
                ItemRecyclerSoundBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ItemViewHolder(binding)
        } else {
            val binding =
                HolderLoadNativeMediumBotBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            NativeViewHolder(binding)
        }
    }

    override fun getItemCount(): Int = list.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // A holder whose type does not match its item is left unbound.
        if (holder is ItemViewHolder && item is Sound) {
            holder.bind(item)
        } else if (holder is NativeViewHolder && item is NativeAd?) {
            holder.bind(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null or non-Sound element, such as a NativeAd, maps to 1.
        return if (list[position] is Sound) {
            2
        } else {
            1
        }
    }

    inner class ItemViewHolder(private val binding: ItemRecyclerSoundBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(sound: Sound) {
            binding.apply {
                root.setOnClickListener {
                    clickItem(sound)
                }
                // Thumb is either a drawable resource id or a remote path
                try {
                    // A numeric thumb such as "123" loads as resource id 123. A non-numeric one
                    // such as "a/b.png" makes toInt throw, and the catch loads it as a URL
                    // instead.
                    Glide.with(root)
                        .asBitmap()
                        .load(sound.thumb.toInt())
                        .into(ivImage)
                } catch (e: NumberFormatException) {
                    Glide.with(root)
                        .asBitmap()
                        .load(sound.thumb.getRealUrl())
                        .placeholder(R.drawable.ic_placeholder_sound)
                        .into(ivImage)
                }

                // Badges appear only for non-premium users. A premium sound shows the premium
                // badge even if it is also a reward item.
                if (!isPremium) {
                    if (sound.premium) {
                        ivBackgroundState.toVisible()
                        Glide.with(root)
                            .load(R.drawable.img_premium_item)
                            .into(ivBackgroundState)
                    } else if (sound.reward) {
                        ivBackgroundState.toVisible()
                        Glide.with(root)
                            .load(R.drawable.img_reward_item)
                            .into(ivBackgroundState)
                    } else {
                        // Hides a badge left over from the item this recycled holder showed
                        // before.
                        ivBackgroundState.toGone()
                    }
                }
                // One flag drives both the check icon and the root's selected state.
                ivSelected.isVisible = sound.selected
                root.isSelected = sound.selected
            }
        }
    }

    inner class NativeViewHolder(private val binding: HolderLoadNativeMediumBotBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(ad: NativeAd?) = with(binding) {
            // Made visible before binding, whether or not an ad has arrived.
            root.toVisible()
            if (ad == null) unifiedAdView.showLoadingPlaceholder(shimmerContainer)
            if (ad != null) {
                // The shimmer only stops once an ad is present; a null ad shows the placeholder
                // animating.
                shimmerContainer.hideShimmer()
                shimmerContainer.stopShimmer()
                // These assignments tell the ad view which child shows each asset. They must come
                // before registerNativeAd.
                unifiedAdView.bodyView = unifiedAdView.findViewById(com.zenlavo.ads.R.id.tvMessageAds)
                unifiedAdView.callToActionView = unifiedAdView.findViewById(com.zenlavo.ads.R.id.tvOpenAds)
                unifiedAdView.headlineView = unifiedAdView.findViewById(com.zenlavo.ads.R.id.tvTitleAds)
                unifiedAdView.iconView = unifiedAdView.findViewById(com.zenlavo.ads.R.id.imgIcon)


                // The ?. calls skip any asset view that the layout does not contain.
                unifiedAdView.findViewById<TextView>(com.zenlavo.ads.R.id.tvOpenAds)?.text = ad.callToAction
                unifiedAdView.findViewById<TextView>(com.zenlavo.ads.R.id.tvMessageAds)?.apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    text = ad.body
                }
                unifiedAdView.findViewById<TextView>(com.zenlavo.ads.R.id.tvTitleAds)?.apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    text = ad.headline
                }
                unifiedAdView.findViewById<ImageView>(com.zenlavo.ads.R.id.imgIcon)?.apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    // An ad without an icon sets a null drawable, which clears the image.
                    setImageDrawable(ad.icon?.drawable)
                }

                val mediaView = unifiedAdView.findViewById<MediaView>(com.zenlavo.ads.R.id.mediaView)?.apply {
                    setBackgroundColor(Color.TRANSPARENT)
                }
                // Called last, after the asset views are filled in. mediaView may be null if the
                // layout has no media view.
                unifiedAdView.registerNativeAd(ad, mediaView)
            }
        }

    }
}
