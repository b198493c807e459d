package com.valledex.fontskeyboard.ui.keyboard.models

import com.google.gson.Gson

/**
 * A font style of the keyboard's font-style panel, kept in Config as JSON. toJson(null) gives null,
 * so setting no style removes the stored one.
 */
data class UnicodeFont(val name: String) {
    companion object {
        fun fromJson(json: String): UnicodeFont? = Gson().fromJson(json, UnicodeFont::class.java)
        fun toJson(font: UnicodeFont?): String? = font?.let { Gson().toJson(it) }
    }
}
