package com.valledex.fontskeyboard.ui.component.language.adapter

import com.valledex.fontskeyboard.data.model.Language
import com.valledex.fontskeyboard.databinding.ItemRecyclerLanguagePinkBinding

/** Rows of LanguagePinkActivity's list. */
class LanguagePinkAdapter(list: List<Language>, callback: (Language) -> Unit) : LanguageRowsAdapter<ItemRecyclerLanguagePinkBinding>(
    list, callback, ItemRecyclerLanguagePinkBinding::inflate, { Triple(it.ivFlag, it.tvName, it.tvBackground) }
)
