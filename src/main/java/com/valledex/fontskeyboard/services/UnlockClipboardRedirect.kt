package com.valledex.fontskeyboard.services

import android.content.Intent

import data.DataStoreManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Records the clipboard as the [source][DataStoreManager.setStartPremiumInAppTracking] of the
 * premium flow, then switches to the Main thread to start [redirectIntent].
 */
internal suspend fun SimpleKeyboardIME.unlockClipboardRedirect(redirectIntent: Intent) {
    // The tracking source is written first and always before the activity is launched.
    DataStoreManager.setStartPremiumInAppTracking("keyboard - clipboard")
    // The activity starts on Main whatever dispatcher the caller runs on.
    withContext(Dispatchers.Main) {
        startActivity(redirectIntent)
    }
}
