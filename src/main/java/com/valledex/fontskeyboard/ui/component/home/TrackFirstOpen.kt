/*
 * Saves the current time as the first-open time only while the stored value is zero, then
 * increments a counter on every call.
 */
package com.valledex.fontskeyboard.ui.component.home

import com.zenlavo.ads.AppPreferences
import data.DataStoreManager

suspend fun loadInitialData() {
    if (DataStoreManager.getFirstTimeOpenApp() == 0L) {
        DataStoreManager.setFirstTimeOpenApp(System.currentTimeMillis())
    }
    AppPreferences.homeCreateCountForShowPurchase++
}
