package com.valledex.fontskeyboard.data.model

/**
 * The name can be reassigned, the icon may be null, and the themes are merged and shuffled in place.
 */
data class ThemeCategory(
    val id: Int,
    var name: String,
    val icon: Int?,
    val data: MutableList<KeyboardTheme>
)
