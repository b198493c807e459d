/*
 * Builds one RecyclerView list that mixes font thumbnails with native ad slots. Any entry that is
 * a Font gets a font row, and every other entry, null included, gets an ad row. The ad layout,
 * small or medium, is fixed for all ad rows by the nativeType given at construction. New content
 * arrives through updateData, which diffs against the current entries. Font rows take their
 * selection from each Font's own flag. The premium and lock badges depend on the user's premium
 * status, read once when the adapter is built.
 */
package com.valledex.fontskeyboard.ui.component.setuptheme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.R
import com.valledex.fontskeyboard.data.model.Font
import com.valledex.fontskeyboard.databinding.ItemRecyclerSetupFontBinding
import com.valledex.fontskeyboard.utils.AnyDiff
import com.valledex.fontskeyboard.utils.toGone
import com.valledex.fontskeyboard.utils.toVisible
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.NativeType
import com.zenlavo.ads.databinding.HolderLoadNativeMediumBotBinding
import com.zenlavo.ads.databinding.HolderLoadNativeSmallBotBinding
import com.bumptech.glide.Glide
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd

/**
 * The given list is kept by reference and rewritten in place by updateData, so its owner sees the
 * same contents as the adapter.
 */
class SetupFontsAdapter(
    private val list: MutableList<Any?>,
    private val nativeType: NativeType,
    private val clickItem: ((Font) -> Unit)
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read once at construction, so a later change in premium status shows only in a new adapter.
     */
    private val isPremium = AppPreferences.isPremiumUser()

    internal fun updateData(newlist: List<Any?>) {
        // The diff must be computed before clear, while the list still holds the old entries.
        // RecyclerView is notified only after the list holds the new ones, so the rebinds read
        // current data.
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(AnyDiff(list, newlist))
        list.clear()
        list.addAll(newlist)
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // ITEM_TYPE comes only from Font entries (see getItemViewType); every other entry gets an
        // ad holder.
        if (viewType == ITEM_TYPE) {
            val view = ItemRecyclerSetupFontBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return ItemViewHolder(view)
        } else {
            if (nativeType == NativeType.SMALL) {
                val view = HolderLoadNativeSmallBotBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return NativeSmallViewHolder(view)
            } else {
                val view = HolderLoadNativeMediumBotBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return NativeMediumViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // A holder is bound only when the item's type matches it. Because `is NativeAd?` also
        // matches null, null entries reach the ad holders' bind.
        if (holder is ItemViewHolder && item is Font) {
            holder.bind(item)
        } else if (holder is NativeSmallViewHolder && item is NativeAd?) {
            holder.bind(item)
        } else if (holder is NativeMediumViewHolder && item is NativeAd?) {
            holder.bind(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a Font, including null or an unrelated object, is treated as an ad
        // slot.
        return if (list[position] is Font) ITEM_TYPE else NATIVE_TYPE
    }

    inner class ItemViewHolder(private val binding: ItemRecyclerSetupFontBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(font: Font) {
            binding.root.setOnClickListener{
                clickItem(font)
            }
            Glide.with(binding.root).load(font.thumb).into(binding.ivImage)
            // For non-premium users, premium takes priority over reward. A font with both flags
            // shows the premium image, not the lock.
            if(!isPremium){
                if (font.premium) {
                    binding.ivState.toVisible()
                    Glide.with(binding.root).load(R.drawable.img_premium_item).into(binding.ivState)
                } else if (font.reward) {
                    binding.ivState.toVisible()
                    Glide.with(binding.root).load(R.drawable.ic_lock_item).into(binding.ivState)
                } else {
                    binding.ivState.toGone()
                }
            }
            // Selection comes from the Font's own selected flag, so moving it means passing new
            // Font data through updateData.
            binding.ivSelected.isVisible = font.selected
            binding.root.isSelected = font.selected
        }

    }

    inner class NativeSmallViewHolder(private val binding: HolderLoadNativeSmallBotBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(ad: NativeAd?) {

        }
    }

    inner class NativeMediumViewHolder(private val binding: HolderLoadNativeMediumBotBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(ad: NativeAd?) {

        }
    }

    companion object {
        /**
         * The two values only need to differ from each other.
         */
        private const val ITEM_TYPE = 2
        private const val NATIVE_TYPE = 1
    }
}
