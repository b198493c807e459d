/*
 * Each row binds one KeyboardLanguage: its flag, loaded by Glide and cropped to a circle, its
 * name, and its selected state. The selected state is set on both the row and the name, so each
 * can style itself from it. A tap passes the language back. The adapter never changes the
 * selection itself; it only shows the selected flags the caller's list holds.
 */
package com.valledex.fontskeyboard.ui.keyboard.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valledex.fontskeyboard.data.model.KeyboardLanguage
import com.valledex.fontskeyboard.databinding.ItemRecyclerKeyboardLanguageBinding
import com.bumptech.glide.Glide

/**
 * The languages of the keyboard's language switcher; the current one is shown selected.
 */
class KeyboardLanguageAdapter(
    private val list: MutableList<KeyboardLanguage>,
    private val click: (KeyboardLanguage) -> Unit
) : RecyclerView.Adapter<KeyboardLanguageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemRecyclerKeyboardLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    /**
     * An inner class, so that bind can reach the adapter's click callback.
     */
    inner class ViewHolder(private val binding: ItemRecyclerKeyboardLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(language: KeyboardLanguage) = with(binding) {
            // Glide ties the load to the row's view. Loading into ivFlag replaces any earlier
            // request on a recycled row, so an old flag cannot land on the wrong row.
            Glide.with(root).load(language.flag).circleCrop().into(ivFlag)
            tvName.text = language.name
            // Selection is re-set on every bind, so a recycled row cannot keep an earlier row's
            // state.
            root.isSelected = language.selected
            tvName.isSelected = language.selected
            root.setOnClickListener { click(language) }
        }
    }
}
