package app.coins

import androidx.datastore.preferences.core.MutablePreferences
import data.DataStoreManager

/**
 * Example: a stored streak of 4 becomes 5; a missing one becomes 2.
 */
class DailyStreakIncrementer(private val prefs: MutablePreferences) {
    // A missing streak counts as 1 before incrementing
    fun increment() { prefs[DataStoreManager.KEY_DAILY_STREAK] = (prefs[DataStoreManager.KEY_DAILY_STREAK] ?: 1) + 1 }
}
