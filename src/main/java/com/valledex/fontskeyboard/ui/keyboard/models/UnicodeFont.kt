package com.valledex.fontskeyboard.ui.keyboard.models

import com.google.gson.Gson

/**
 * A font style of the keyboard's font-style panel, kept in Config as JSON. toJson(null) gives null,
 * so setting no style removes the stored one. The style is a run of Unicode letters: [upper] and
 * [lower] are the code points of its "A" and "a", [digits] of its "0" (0: digits stay plain).
 * A [premium] style is for premium users only.
 */
data class UnicodeFont(
    val name: String,
    val upper: Int = 'A'.code,
    val lower: Int = 'a'.code,
    val digits: Int = 0,
    val premium: Boolean = false
) : ListItem {
    companion object {
        fun fromJson(json: String): UnicodeFont? = Gson().fromJson(json, UnicodeFont::class.java)
        fun toJson(font: UnicodeFont?): String? = font?.let { Gson().toJson(it) }

        /** The styles of the panel (Mathematical Alphanumeric Symbols, circled and fullwidth forms). */
        val styles = listOf(
            UnicodeFont("Bold", 0x1D400, 0x1D41A, 0x1D7CE),
            UnicodeFont("Italic", 0x1D434, 0x1D44E),
            UnicodeFont("Bold Italic", 0x1D468, 0x1D482),
            UnicodeFont("Script", 0x1D49C, 0x1D4B6, premium = true),
            UnicodeFont("Bold Script", 0x1D4D0, 0x1D4EA, premium = true),
            UnicodeFont("Fraktur", 0x1D504, 0x1D51E, premium = true),
            UnicodeFont("Double Struck", 0x1D538, 0x1D552, 0x1D7D8, premium = true),
            UnicodeFont("Sans Bold", 0x1D5D4, 0x1D5EE, 0x1D7EC, premium = true),
            UnicodeFont("Sans Italic", 0x1D608, 0x1D622, premium = true),
            UnicodeFont("Monospace", 0x1D670, 0x1D68A, 0x1D7F6, premium = true),
            UnicodeFont("Circled", 0x24B6, 0x24D0, premium = true),
            UnicodeFont("Fullwidth", 0xFF21, 0xFF41, 0xFF10, premium = true)
        )
    }
}
