package com.valledex.fontskeyboard.ui.component.language.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.valledex.fontskeyboard.data.model.Language
import com.valledex.fontskeyboard.utils.AnyDiff

/**
 * Rows of a language picker's list, in the row layout of [inflate]: flag, name, and a frame that
 * marks the selected language ([views] finds the three). A tap reports the row's language;
 * update() takes the list the view model emits after each tap.
 */
abstract class LanguageRowsAdapter<B : ViewBinding>(
    private var list: List<Language>,
    private val callback: (Language) -> Unit,
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
    private val views: (B) -> Triple<ImageView, TextView, View>
) : RecyclerView.Adapter<LanguageRowsAdapter.LanguageHolder<B>>() {

    internal fun update(newList: List<Language>) {
        val result = DiffUtil.calculateDiff(AnyDiff(list, newList))
        list = newList
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LanguageHolder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: LanguageHolder<B>, position: Int) {
        val language = list[position]
        val (flag, name, frame) = views(holder.binding)
        Glide.with(holder.itemView).load(language.flag).circleCrop().into(flag)
        name.text = language.name
        frame.isSelected = language.selected
        holder.itemView.setOnClickListener { callback(language) }
    }

    class LanguageHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
}
