package com.valledex.fontskeyboard.data.model

/**
 * The name can be reassigned and the icon may be null.
 */
data class ThemeCategory(
    val id: Int,
    var name: String,
    val icon: Int?,
    val data: List<KeyboardTheme>
)
