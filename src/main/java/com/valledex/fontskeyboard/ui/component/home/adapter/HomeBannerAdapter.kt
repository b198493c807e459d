package com.valledex.fontskeyboard.ui.component.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.data.model.HomeBanner
import com.valledex.fontskeyboard.databinding.ItemViewpagerHomeBinding
import com.bumptech.glide.Glide

/**
 * Banner pages of the themes tab. The pages repeat without end, since the tab's auto-scroll keeps
 * moving to the next page: page n shows banner n modulo the list size.
 */
class HomeBannerAdapter(
    private val list: List<HomeBanner>,
    private val click: (HomeBanner) -> Unit
) : RecyclerView.Adapter<HomeBannerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemViewpagerHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = if (list.isEmpty()) 0 else Int.MAX_VALUE

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position % list.size])
    }

    inner class ViewHolder(private val binding: ItemViewpagerHomeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(banner: HomeBanner) {
            Glide.with(binding.root).load(banner.banner).into(binding.ivBanner)
            binding.root.setOnClickListener { click(banner) }
        }
    }
}
