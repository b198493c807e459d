package com.valledex.fontskeyboard.ui.component.language.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valledex.fontskeyboard.data.model.Language
import com.valledex.fontskeyboard.databinding.ItemRecyclerLanguagePinkBinding
import com.valledex.fontskeyboard.utils.AnyDiff

/**
 * Rows of LanguagePinkActivity's list: flag, name, and a frame that marks the selected
 * language. A tap reports the row's language; update() takes the list the view model emits
 * after each tap.
 */
class LanguagePinkAdapter(
    private var list: List<Language>,
    private val callback: (Language) -> Unit
) : RecyclerView.Adapter<LanguagePinkAdapter.LanguageHolder>() {

    internal fun update(newList: List<Language>) {
        val result = DiffUtil.calculateDiff(AnyDiff(list, newList))
        list = newList
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LanguageHolder(
        ItemRecyclerLanguagePinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) = holder.bind(list[position])

    inner class LanguageHolder(private val binding: ItemRecyclerLanguagePinkBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(language: Language) {
            binding.apply {
                Glide.with(root).load(language.flag).circleCrop().into(ivFlag)
                tvName.text = language.name
                tvBackground.isSelected = language.selected
                root.setOnClickListener { callback(language) }
            }
        }
    }
}
