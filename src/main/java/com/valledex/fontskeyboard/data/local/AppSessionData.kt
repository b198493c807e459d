/*
 * Keeps session state in one shared object: theme lists that callers fill, and flags for screens
 * and dialogs. clearSession resets only the three flags, and the lists keep their contents.
 */
package com.valledex.fontskeyboard.data.local

import android.util.Log
import com.valledex.fontskeyboard.data.model.KeyboardTheme
import com.valledex.fontskeyboard.data.model.ThemeCategory

object AppSessionData {
    val themeCategory = mutableListOf<ThemeCategory>()
    val hotCategory = mutableListOf<KeyboardTheme>()

    var clickBackHomeScreen = false
    var nativeFullInterShowing = false

    // Notifies onOtherDialogChanged only when the value actually changes
    var otherDialogIsShowing = false
        set(value) {
            Log.i("==========================", "call set $value: ")
            if (field != value) {
                field = value
                onOtherDialogChanged?.invoke(value)
            }
        }

    var onOtherDialogChanged: ((Boolean) -> Unit)? = null

    fun clearSession() {
        // Runs the setter, so the listener fires only if the dialog flag was true.
        otherDialogIsShowing = false
        clickBackHomeScreen = false
        nativeFullInterShowing = false
    }
}
