/*
 * Records the tracking text first, then switches to the main dispatcher to start the given intent
 * from the fragment.
 */
package com.valledex.fontskeyboard.ui.component.diy.fragment

import android.content.Intent
import data.DataStoreManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun KeyboardsFragment.redirectToPurchaseCoroutine(
    text: String,
    fragment: KeyboardsFragment,
    intent: Intent,
) {
    DataStoreManager.setStartPremiumInAppTracking(text)
    withContext(Dispatchers.Main) {
        fragment.startActivity(intent)
    }
}
