package com.valledex.fontskeyboard.ui.keyboard.interfaces

import com.valledex.fontskeyboard.ui.keyboard.helpers.MyKeyboard

/** What MyKeyboardView reports to the input method. */
interface OnKeyboardActionListener {
    /** A key went down (before it types anything): the moment for sound, vibration and effect. */
    fun onPress(key: MyKeyboard.Key)

    /** A key typed [code]: a character, or one of MyKeyboard's KEYCODE_* constants. */
    fun onKey(code: Int)

    /** A panel (emojis, special characters, clipboard) typed [text]. */
    fun onText(text: String)

    /** The language dialog saved another keyboard language in Config. */
    fun onLanguageChanged()

    /** The finger left the keyboard. */
    fun onActionUp()

    /** Theme images or fonts are loading (true) or done (false). */
    fun isLoadResource(isLoading: Boolean)
}
