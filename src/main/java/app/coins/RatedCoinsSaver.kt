/*
 * Sets the rated-coins flag to true; nothing here sets it back to false.
 */
package app.coins

import androidx.datastore.preferences.core.MutablePreferences
import data.DataStoreManager

class RatedCoinsSaver(private val prefs: MutablePreferences) {
    fun save() { prefs[DataStoreManager.KEY_RATED_GET_COINS] = true }
}
