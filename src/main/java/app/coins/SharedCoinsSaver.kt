/*
 * Sets the shared-coins flag to true in the preferences being edited.
 */
package app.coins

import androidx.datastore.preferences.core.MutablePreferences
import data.DataStoreManager

class SharedCoinsSaver(private val prefs: MutablePreferences) {
    fun save() { prefs[DataStoreManager.KEY_SHARED_COINS] = true }
}
