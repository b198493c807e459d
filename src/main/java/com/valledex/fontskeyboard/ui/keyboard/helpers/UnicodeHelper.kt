package com.valledex.fontskeyboard.ui.keyboard.helpers

import com.valledex.fontskeyboard.ui.keyboard.models.UnicodeFont

/** Writes text in a [UnicodeFont]: Latin letters (and digits where the style has them) become its characters. */
class UnicodeHelper {
    fun mapToUnicode(text: String, font: UnicodeFont): CharSequence {
        val out = StringBuilder()
        text.forEach { c ->
            val code = when (c) {
                in 'A'..'Z' -> font.upper + (c - 'A')
                in 'a'..'z' -> font.lower + (c - 'a')
                in '0'..'9' -> if (font.digits != 0) font.digits + (c - '0') else c.code
                else -> c.code
            }
            out.appendCodePoint(HOLES[code] ?: code)
        }
        return out
    }

    companion object {
        // Letters that Mathematical Alphanumeric Symbols leaves out because Letterlike Symbols had them.
        private val HOLES = mapOf(
            0x1D455 to 0x210E, 0x1D49D to 0x212C, 0x1D4A0 to 0x2130, 0x1D4A1 to 0x2131, 0x1D4A3 to 0x210B,
            0x1D4A4 to 0x2110, 0x1D4A7 to 0x2112, 0x1D4A8 to 0x2133, 0x1D4AD to 0x211B, 0x1D4BA to 0x212F,
            0x1D4BC to 0x210A, 0x1D4C4 to 0x2134, 0x1D506 to 0x212D, 0x1D50B to 0x210C, 0x1D50C to 0x2111,
            0x1D515 to 0x211C, 0x1D51D to 0x2128, 0x1D53A to 0x2102, 0x1D53F to 0x210D, 0x1D545 to 0x2115,
            0x1D547 to 0x2119, 0x1D548 to 0x211A, 0x1D549 to 0x211D, 0x1D551 to 0x2124
        )
    }
}
