package com.valledex.fontskeyboard.services

import android.view.inputmethod.EditorInfo

/**
 * Refreshes [cachedCursorCapsMode] from the current input connection for the input type of
 * [editorInfo]; null when there is no input connection.
 */
internal fun SimpleKeyboardIME.updateCachedCursorCapsMode(editorInfo: EditorInfo) {
    // A missing input connection sets the cache to null and drops any previous value.
    cachedCursorCapsMode = currentInputConnection?.getCursorCapsMode(editorInfo.inputType)
}
