package com.valledex.fontskeyboard.services

import com.valledex.fontskeyboard.ui.keyboard.extensions.config
import com.valledex.fontskeyboard.ui.keyboard.extensions.safeStorageContext

/**
 * Hides the keyboard and turns off the action image setting in the safe-storage config.
 */
internal fun SimpleKeyboardIME.hideSelfAndDisableActionImage() {
    // Flags 0 hides the keyboard even when it was shown explicitly.
    requestHideSelf(0)
    // The setting is written through safeStorageContext, not this service's own context.
    safeStorageContext.config.showActionImage = false
}
