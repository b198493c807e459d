package com.valledex.fontskeyboard.services

/** Propagates the current number-row preference to the keyboard view, if it exists. */
internal fun SimpleKeyboardIME.syncShowNumbersRow() {
    // Skipped entirely when the view is null, and nothing here keeps the value for later.
    keyboardView?.showNumbersRow = showNumbersRow
}
