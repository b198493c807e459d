/*
 * Colour option by resource id or hex, or a picker or none entry.
 */
package com.valledex.fontskeyboard.data.model

data class ColorItem(
    val colorResId: Int? = null,
    val colorHex: String? = null,
    val isColorPicker: Boolean = false,
    val isNone: Boolean = false,
    var isSelected: Boolean = false
)
