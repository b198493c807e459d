package com.valledex.fontskeyboard.services

import android.content.Intent

import data.DataStoreManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Records the font style panel as the [source][DataStoreManager.setStartPremiumInAppTracking] of
 * the premium flow, then switches to the Main thread to start [redirectIntent].
 */
internal suspend fun SimpleKeyboardIME.unlockFontStyleRedirect(redirectIntent: Intent) {
    // The same order as the clipboard redirect applies: the source is recorded before launch.
    DataStoreManager.setStartPremiumInAppTracking("keyboard - font style")
    // The launch is forced onto Main whatever dispatcher the caller runs on.
    withContext(Dispatchers.Main) {
        startActivity(redirectIntent)
    }
}
