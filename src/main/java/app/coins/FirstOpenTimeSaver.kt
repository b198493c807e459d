/*
 * Stores the given time as the first-open time in the preferences being edited.
 */
package app.coins

import androidx.datastore.preferences.core.MutablePreferences
import data.DataStoreManager

class FirstOpenTimeSaver(private val prefs: MutablePreferences, private val time: Long) {
    fun save() { prefs[DataStoreManager.KEY_FIRST_TIME_OPEN_APP] = time }
}
