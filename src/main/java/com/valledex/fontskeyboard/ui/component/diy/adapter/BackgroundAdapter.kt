/*
 * Shows a mixed list of Background entries and native ad slots in a RecyclerView. getItemViewType
 * sorts each entry into one of four view types, onCreateViewHolder inflates the matching holder,
 * and onBindViewHolder passes the entry to that holder only when its runtime type fits. Background
 * taps go to clickItem, the photo-picking tile calls pickPhoto, and an ad slot shows a loading
 * placeholder while its entry is null and the ad content once a NativeAd takes its place.
 * updateData swaps the contents and lets DiffUtil work out the row changes.
 */
package com.valledex.fontskeyboard.ui.component.diy.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Background
import com.valledex.fontskeyboard.databinding.ItemRecyclerBackgroundBinding
import com.valledex.fontskeyboard.databinding.ItemRecyclerChoiseBackgroundBinding
import com.valledex.fontskeyboard.utils.AnyDiff
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toVisible
import com.zenlavo.ads.showLoadingPlaceholder
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.databinding.HolderLoadNativeSmallBotBinding
import com.bumptech.glide.Glide
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

/**
 * The list is held by reference and changed in place by updateData, so the caller's list object
 * changes with it.
 */
class BackgroundAdapter(
    private val list: MutableList<Any?>,
    private val clickItem: (Background) -> Unit,
    private val pickPhoto: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read once when the adapter is built, so a later change in premium status only shows up in a
     * new adapter.
     */
    private val isPremium = AppPreferences.isPremiumUser()

    internal fun updateData(newlist: List<Any?>) {
        // The diff is worked out while list still holds the old entries, because AnyDiff is given
        // this same list object; clearing first would make it compare the new data with itself.
        val diff = DiffUtil.calculateDiff(AnyDiff(list, newlist))

        list.clear()
        list.addAll(newlist)

        // Dispatching after the swap means the notify calls reach RecyclerView when getItemCount
        // and onBindViewHolder already see the new entries.
        diff.dispatchUpdatesTo(this)
    }

    companion object {
        /**
         * View type 1, which getItemViewType returns for anything that is not a Background, has no
         * constant and falls into the else branch below.
         */
        private const val NONE = 0

        private const val DEFAULT = 2
        private const val PICK_PHOTO = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // DEFAULT and NONE inflate the same layout but use different holders, so the none tile
            // binds a fixed icon instead of a url.
            DEFAULT -> ItemViewHolder(
                ItemRecyclerBackgroundBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            NONE -> NoneViewHolder(
                ItemRecyclerBackgroundBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            PICK_PHOTO -> PickPhotoViewHolder(
                ItemRecyclerChoiseBackgroundBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> NativeViewHolder(
                HolderLoadNativeSmallBotBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // Each branch binds only when the entry's type fits the holder; on a mismatch bind is
        // skipped and the recycled view keeps what it last showed.
        when (holder) {
            is ItemViewHolder -> {
                if (item is Background) {
                    holder.bind(item)
                }
            }

            is NoneViewHolder -> {
                if (item is Background) {
                    holder.bind(item)
                }
            }

            is PickPhotoViewHolder -> {
                if (item is Background) {
                    // The pick-photo tile reads none of the entry's fields and only needs the
                    // click callback.
                    holder.bind()
                }
            }

            is NativeViewHolder -> {
                // null stands for an ad slot whose ad has not arrived yet; any other
                // non-Background value reaches this holder but is not bound.
                if (item == null || item is NativeAd) {
                    holder.bind(item as? NativeAd)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // isNoneItem is tested before isChoosePhoto, so an entry with both flags set becomes NONE,
        // and one with neither becomes DEFAULT; null and every other non-Background entry get type
        // 1.
        if(list[position] is Background) {
            return when {
                (list[position] as Background).isNoneItem -> NONE
                (list[position] as Background).isChoosePhoto -> PICK_PHOTO
                else -> DEFAULT
            }
        }

        return 1
    }

    inner class ItemViewHolder(private val binding: ItemRecyclerBackgroundBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(background: Background) {
            binding.root.setOnClickListener {
                clickItem.invoke(background)
            }

            // The thumbnail comes from background.url; the badge block below runs only for
            // non-premium users.
            Glide.with(binding.root)
                .load(background.url)
                .into(binding.ivImage)

            if (!isPremium) {
                // premium is checked before reward, so an entry with both flags shows the premium
                // badge, and one with neither has the badge view hidden.
                if (background.premium) {
                    binding.ivBackgroundState.toVisible()

                    Glide.with(binding.root)
                        .load(R.drawable.img_premium_item)
                        .into(binding.ivBackgroundState)
                } else if (background.reward) {
                    binding.ivBackgroundState.toVisible()

                    Glide.with(binding.root)
                        .load(R.drawable.img_reward_item)
                        .into(binding.ivBackgroundState)
                } else {
                    binding.ivBackgroundState.toGone()
                }
            }

            // Selection drives both the check overlay and the root view's selected state.
            binding.ivSelected.isVisible = background.selected
            binding.root.isSelected = background.selected
        }
    }

    inner class PickPhotoViewHolder(private val binding: ItemRecyclerChoiseBackgroundBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.root.setOnClickListener {
                pickPhoto.invoke()
            }
        }
    }

    inner class NoneViewHolder(private val binding: ItemRecyclerBackgroundBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(background: Background) {
            binding.root.setOnClickListener {
                clickItem.invoke(background)
            }

            // The none tile always shows the same drawable and never reads background.url.
            Glide.with(binding.root)
                .load(R.drawable.ic_none_background)
                .into(binding.ivImage)

            binding.ivSelected.isVisible = background.selected
            binding.root.isSelected = background.selected
        }
    }

    inner class NativeViewHolder(private val binding: HolderLoadNativeSmallBotBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(nativeAd: NativeAd?) {
            binding.root.toVisible()

            // With no ad, the shimmer runs and the slot stays a placeholder.
            if (nativeAd == null) binding.unifiedAdView.showLoadingPlaceholder(binding.shimmerContainer)

            nativeAd?.let { ad ->
                binding.shimmerContainer.hideShimmer()
                binding.shimmerContainer.stopShimmer()

                with(binding.unifiedAdView) {
                    // Each asset view is looked up by id and assigned to the NativeAdView, so the
                    // ad view knows which child shows which asset; the same views are then filled
                    // with the ad's text and icon.
                    bodyView = findViewById<View>(com.zenlavo.ads.R.id.tvMessageAds)
                    callToActionView = findViewById<View>(com.zenlavo.ads.R.id.tvOpenAds)
                    headlineView = findViewById<View>(com.zenlavo.ads.R.id.tvTitleAds)
                    iconView = findViewById<View>(com.zenlavo.ads.R.id.imgIcon)

                    // Every lookup is null-safe, so a layout without one of these ids just skips
                    // that asset.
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
                        // If the ad has no icon, the drawable is set to null and the image is
                        // cleared.
                        it.setImageDrawable(ad.icon?.drawable)
                    }

                    // mediaView is null if the layout lacks that id; it is passed to
                    // registerNativeAd either way.
                    val mediaView = findViewById<MediaView>(com.zenlavo.ads.R.id.mediaView)?.apply {
                        setBackgroundColor(Color.TRANSPARENT)
                    }

                    // Called last, after every asset view has been assigned and filled.
                    registerNativeAd(ad, mediaView)
                }
            }
        }
    }
}
