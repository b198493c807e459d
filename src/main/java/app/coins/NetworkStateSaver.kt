/*
 * Writes the given flag as the stored network state, overwriting any earlier value.
 */
package app.coins

import androidx.datastore.preferences.core.MutablePreferences
import data.DataStoreManager

class NetworkStateSaver(private val prefs: MutablePreferences, private val enabled: Boolean) {
    fun save() { prefs[DataStoreManager.KEY_NETWORK_STATE] = enabled }
}
