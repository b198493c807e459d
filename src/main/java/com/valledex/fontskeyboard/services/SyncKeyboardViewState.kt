package com.valledex.fontskeyboard.services

/**
 * Syncs the numbers row and language state from the IME to the keyboard view.
 * Does nothing when the keyboard view has not been created yet.
 */
internal fun SimpleKeyboardIME.syncKeyboardViewState() {
    // The view's properties are set only when it exists; the IME fields stay unchanged.
    keyboardView?.apply {
        // The qualified this is needed because inside apply a bare name would read the view's own
        // property.
        showNumbersRow = this@syncKeyboardViewState.showNumbersRow
        keyboardLanguage = this@syncKeyboardViewState.keyboardLanguage
    }
}
