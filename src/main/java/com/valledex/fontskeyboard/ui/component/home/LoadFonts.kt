/*
 * Appends server fonts parsed from JSON to the given list, marks the font that matches the
 * keyboard's current font path as selected, posts the list, and then loads native fonts on the
 * main thread.
 */
package com.valledex.fontskeyboard.ui.component.home

import androidx.appcompat.app.AppCompatActivity
import com.valledex.fontskeyboard.data.model.Font
import com.valledex.fontskeyboard.data.model.ServerFont
import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.utils.toListFont
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.applyFontDetails(json: String?, activity: AppCompatActivity, mockFonts: MutableList<Any>) {
    try {
        // For a null json Gson returns null, and malformed json is caught, so in both cases only
        // the passed fonts are posted.
        val serverFonts = Gson().fromJson(json, Array<ServerFont>::class.java)
        serverFonts?.toList()?.toListFont()?.also(mockFonts::addAll)
    } catch (e: JsonSyntaxException) {
    }
    val currentPath = activity.config.fontPath
    // Only the first matching Font is marked; non-Font entries are skipped.
    mockFonts.firstOrNull {
        it is Font && it.path == currentPath
    }.apply {
        if (this is Font) {
            selected = true
        }
    }
    _fonts.postValue(mockFonts)

    withContext(Dispatchers.Main) {
        loadFontsNative(activity)
    }

}
