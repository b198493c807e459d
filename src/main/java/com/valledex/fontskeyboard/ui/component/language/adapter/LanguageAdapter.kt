package com.valledex.fontskeyboard.ui.component.language.adapter

import com.valledex.fontskeyboard.data.model.Language
import com.valledex.fontskeyboard.databinding.ItemRecyclerLanguageBinding

/** Rows of LanguageActivity's list. */
class LanguageAdapter(list: List<Language>, callback: (Language) -> Unit) : LanguageRowsAdapter<ItemRecyclerLanguageBinding>(
    list, callback, ItemRecyclerLanguageBinding::inflate, { Triple(it.ivFlag, it.tvName, it.tvBackground) }
)
