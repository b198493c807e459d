/*
 * Pairs a language id and flag with a mutable display name and selection state.
 */
package com.valledex.fontskeyboard.data.model

data class KeyboardLanguage(
    val id: Int,
    val flag: Int,
    var name: String = "",
    var selected: Boolean = false
)
