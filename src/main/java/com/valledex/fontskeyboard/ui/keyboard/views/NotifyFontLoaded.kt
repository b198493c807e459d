package com.valledex.fontskeyboard.ui.keyboard.views

import android.graphics.Typeface
import com.valledex.fontskeyboard.ui.keyboard.interfaces.OnKeyboardActionListener

/**
 * Notifies the loaded font data to a listener and updates the keyboard's UI.
 *
 * @param onLoaded The callback to be invoked with the loaded typeface.
 * @param typeface The Typeface object that was loaded.
 */
internal fun MyKeyboardView.notifyFontLoaded(onLoaded: (Typeface) -> Unit, typeface: Typeface) {
    // The callback runs before the keys are invalidated, so the redraw sees whatever it stored;
    // the loading flag clears last.
    onLoaded(typeface)
    invalidateAllKeys()
    mOnKeyboardActionListener?.isLoadResource(false)
}
