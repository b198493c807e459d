/*
 * Writes the given time as the daily time into the preferences being edited.
 */
package app.coins

import androidx.datastore.preferences.core.MutablePreferences
import data.DataStoreManager

class DailyTimeSaver(private val prefs: MutablePreferences, private val time: Long) {
    fun save() { prefs[DataStoreManager.KEY_DAILY_TIME] = time }
}
