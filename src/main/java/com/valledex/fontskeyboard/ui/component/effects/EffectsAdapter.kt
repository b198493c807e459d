/*
 * Shows a mixed list of effects and native ad slots in a RecyclerView. getItemViewType gives an
 * Effect type 0 or 2 depending on whether its path is empty, and gives anything else type 1.
 * onCreateViewHolder maps 0 and 2 to the effect row and every other type to the ad row.
 * onBindViewHolder binds only when the item's runtime type matches its holder. updateData diffs
 * the new items against the shared backing list before replacing that list's contents, and premium
 * status is read once when the adapter is built.
 */
package com.valledex.fontskeyboard.ui.component.effects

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
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Effect
import com.valledex.fontskeyboard.databinding.ItemRecyclerEffectBinding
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
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

class EffectsAdapter(
    private val list: MutableList<Any?>,
    private val colors: List<Int>,
    private val clickItem: (Effect) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read once at construction, so a later change in premium status only shows up in a newly
     * created adapter.
     */
    private val isPremium = AppPreferences.isPremiumUser()

    internal fun updateData(newlist: List<Any?>) {
        // The diff runs synchronously over the current contents of the same list object that is
        // cleared next, so it has to come before the clear.
        val result = DiffUtil.calculateDiff(AnyDiff(list, newlist))
        list.clear()
        list.addAll(newlist)
        // Changes are dispatched after the list is replaced, so getItemCount already reports the
        // new size when RecyclerView reacts to them.
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Types 0 and 2 share one layout; the only difference in bind is the background tint
            // chosen from the path.
            0, 2 -> {
                ItemRecyclerEffectBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).run { ItemViewHolder(this) }
            }
            1 -> {
                HolderLoadNativeMediumBotBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).run { NativeViewHolder(this) }
            }
            else ->
                HolderLoadNativeMediumBotBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).run { NativeViewHolder(this) }
        }
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // A null entry reaches the ad holder through type 1, and the nullable type check below
        // passes it on as a null ad, which shows the loading placeholder.
        when (holder) {
            is ItemViewHolder -> {
                if (item is Effect) {
                    holder.bind(item)
                }
            }
            is NativeViewHolder -> if (item is NativeAd?) holder.bind(item)
            else -> {}
        }
    }

    // 0: effect without image, 2: effect with image, 1: native ad slot
    override fun getItemViewType(position: Int): Int {
        return when (val item = list[position]) {
            is Effect -> {
                // An effect with path "" gets type 0; one with any non-empty path gets type 2.
                if (item.path.isEmpty()) 0 else 2
            }
            is NativeAd -> 1
            else -> 1
        }
    }

    inner class ItemViewHolder(private val binding: ItemRecyclerEffectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(effect: Effect) {
            with(binding) {
                // The listener is set again on every bind, so a recycled row reports the effect it
                // currently shows.
                root.setOnClickListener {
                    clickItem(effect)
                }

                // If the image fails to load, ic_none is shown in its place.
                Glide.with(root)
                    .load(effect.path.getRealUrl())
                    .error(R.drawable.ic_none)
                    .into(ivImage)

                // The state badge is managed only for non-premium users, and the premium flag wins
                // over the reward flag when both are set.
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

                // Each colors entry is passed to getColor as a color resource id. A path-bearing
                // effect needs a non-empty colors list, because the modulo would divide by zero
                // otherwise. For example, with three colors, position 7 uses colors[7 % 3] =
                // colors[1], and positions 0 to 2 index the list directly.
                val colorBg = if (effect.path.isEmpty()) {
                    R.color.pink_f9f1ff
                } else {
                    if (bindingAdapterPosition < colors.size)
                        colors[bindingAdapterPosition]
                    else
                        colors[bindingAdapterPosition % colors.size]
                }
                ivImage.backgroundTintList =
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            root.resources,
                            colorBg,
                            null
                        )
                    )

                // Selection is shown twice: by the check overlay and by the root's selected state,
                // which selector drawables can react to.
                ivSelected.visibility = if (effect.selected) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                root.isSelected = effect.selected
            }
        }
    }

    inner class NativeViewHolder(private val binding: HolderLoadNativeMediumBotBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(ad: NativeAd?) {
            with(binding) {
                // With a null ad the slot stays visible and the shimmer runs as a placeholder,
                // with the asset views cleared.
                root.toVisible()
                if (ad == null) unifiedAdView.showLoadingPlaceholder(shimmerContainer)
                ad?.let {
                    // With a real ad the shimmer is both hidden and stopped, so it no longer
                    // animates behind the content.
                    shimmerContainer.hideShimmer()
                    shimmerContainer.stopShimmer()

                    with(unifiedAdView) {
                        // Registering the asset views before registerNativeAd tells the ad view
                        // which child shows which asset, for click and impression handling.
                        bodyView = findViewById(com.zenlavo.ads.R.id.tvMessageAds)
                        callToActionView = findViewById(com.zenlavo.ads.R.id.tvOpenAds)
                        headlineView = findViewById(com.zenlavo.ads.R.id.tvTitleAds)
                        iconView = findViewById(com.zenlavo.ads.R.id.imgIcon)

                        // The safe calls mean any asset view missing from the layout is skipped
                        // rather than causing a crash.
                        findViewById<TextView>(com.zenlavo.ads.R.id.tvOpenAds)?.text = it.callToAction

                        findViewById<TextView>(com.zenlavo.ads.R.id.tvMessageAds)?.apply {
                            setBackgroundColor(Color.TRANSPARENT)
                            text = it.body
                        }
                        findViewById<TextView>(com.zenlavo.ads.R.id.tvTitleAds)?.apply {
                            setBackgroundColor(Color.TRANSPARENT)
                            text = it.headline
                        }
                        findViewById<ImageView>(com.zenlavo.ads.R.id.imgIcon)?.apply {
                            setBackgroundColor(Color.TRANSPARENT)
                            setImageDrawable(it.icon?.drawable)
                        }
                        val mediaView = findViewById<MediaView>(com.zenlavo.ads.R.id.mediaView)?.apply {
                            setBackgroundColor(Color.TRANSPARENT)
                        }

                        // mediaView may be null when the layout has no view with that id, and it
                        // is passed on as is.
                        registerNativeAd(it, mediaView)
                    }
                }
            }
        }
    }
}
