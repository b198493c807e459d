/*
 * Advances the stored daily streak and passes the resulting value to the callback, wrapping it
 * after it reaches 8.
 */
package com.valledex.fontskeyboard.ui.component.home

import data.DataStoreManager

internal suspend fun HomeViewModel.saveDailyStreak(newStreak: (Int) -> Unit) {
    DataStoreManager.setDailyStreak()
    val dailyStreak = DataStoreManager.getDailyStreak()
    // The streak is reset once it reaches 8
    if (dailyStreak >= 8) {
        DataStoreManager.resetDailyStreak()
        // Reports the value read back after the reset rather than assuming zero.
        newStreak(DataStoreManager.getDailyStreak())
    } else {
        newStreak(dailyStreak)
    }
}
