package com.valledex.fontskeyboard.ui.component.language.adapter

import com.valledex.fontskeyboard.data.model.Language
import com.valledex.fontskeyboard.databinding.ItemRecyclerLanguageBlueBinding

/** Rows of LanguageBlueActivity's list. */
class LanguageBlueAdapter(list: List<Language>, callback: (Language) -> Unit) : LanguageRowsAdapter<ItemRecyclerLanguageBlueBinding>(
    list, callback, ItemRecyclerLanguageBlueBinding::inflate, { Triple(it.ivFlag, it.tvName, it.tvBackground) }
)
