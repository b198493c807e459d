/*
 * Increments a stored app session counter by reading it once, treating a missing value as 0, then
 * writing back one more.
 */
package com.valledex.fontskeyboard.ui.component.home

import data.DataStoreManager

internal suspend fun HomeViewModel.saveAppSessionCount() {
    val appSessionCounted = DataStoreManager.getPreferenceOnce(
        key = DataStoreManager.APP_SESSION_COUNT,
        defaultValue = 0
    )
    DataStoreManager.setPreference(
        key = DataStoreManager.APP_SESSION_COUNT,
        value = appSessionCounted + 1
    )
}
