package com.valledex.fontskeyboard.ui.keyboard.helpers

/** An emoji of assets/media/emoji_spec.txt: its category, the emoji, and its variants (skin tones). */
data class EmojiData(val category: String, val emoji: String, val variants: List<String>)
