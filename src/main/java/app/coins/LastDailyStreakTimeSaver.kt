/*
 * Stores the given time under the last daily streak time key of the edited preferences.
 */
package app.coins

import androidx.datastore.preferences.core.MutablePreferences
import data.DataStoreManager

class LastDailyStreakTimeSaver(private val prefs: MutablePreferences, private val time: Long) {
    fun save() { prefs[DataStoreManager.KEY_LAST_TIME_DAILY_STREAK] = time }
}
