/*
 * Sets the stored daily streak to 1, the same base a missing streak counts as.
 */
package app.coins

import androidx.datastore.preferences.core.MutablePreferences
import data.DataStoreManager

class DailyStreakResetter(private val prefs: MutablePreferences) {
    fun reset() { prefs[DataStoreManager.KEY_DAILY_STREAK] = 1 }
}
