/*
 * Stamps the current time as both the daily start time and the last streak time.
 */
package com.valledex.fontskeyboard.ui.component.home

import data.DataStoreManager

internal suspend fun HomeViewModel.saveDailyTime() {
    DataStoreManager.setDailyTime(System.currentTimeMillis())
    DataStoreManager.setLastTimeDailyStreak(System.currentTimeMillis())
}
