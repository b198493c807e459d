/*
 * Tells the caller on the main thread whether to show the one-time deal: false for premium users,
 * true for all others.
 */
package com.valledex.fontskeyboard.ui.component.home

import com.zenlavo.ads.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkOneTimeDeal(show: (Boolean) -> Unit) {
    if (AppPreferences.isPremiumUser()) {
        withContext(Dispatchers.Main) {
            show.invoke(false)
        }
        return
    }
    withContext(Dispatchers.Main) {
        show.invoke(true)
    }
}
