package com.valledex.fontskeyboard.ui.keyboard.helpers

/** A character of assets/media/character_spec.txt and the category ("1".."9") it is listed under. */
data class SpecialCharacter(val category: String, val character: String)
