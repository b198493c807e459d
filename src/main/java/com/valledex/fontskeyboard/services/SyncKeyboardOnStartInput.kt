package com.valledex.fontskeyboard.services

import com.valledex.fontskeyboard.ui.keyboard.extensions.config

/**
 * Synchronises the numbers row, vibration, popup, language and key text bias settings from the
 * IME to the keyboard view when a new input view starts.
 */
internal fun SimpleKeyboardIME.syncKeyboardOnStartInput(keyTextBias: Float) {
    keyboardView?.apply {
        showNumbersRow = this@syncKeyboardOnStartInput.showNumbersRow
        // Vibration and popup flags come from the stored config, while the numbers row and
        // language come from IME fields.
        vibrateKeyPress = this@syncKeyboardOnStartInput.config.vibrateOnKeypress
        showPopupOnKeypress = this@syncKeyboardOnStartInput.config.showPopupOnKeypress
        keyboardLanguage = this@syncKeyboardOnStartInput.keyboardLanguage
        // The explicit this is needed because the parameter shadows the view property inside
        // apply.
        this.keyTextBias = keyTextBias
    }
}
