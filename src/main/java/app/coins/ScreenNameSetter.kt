/*
 * Stores the given screen name as the current one, replacing any name stored before.
 */
package app.coins

import androidx.datastore.preferences.core.MutablePreferences
import data.DataStoreManager

class ScreenNameSetter(private val prefs: MutablePreferences, private val screenName: String) {
    fun set() { prefs[DataStoreManager.CURRENT_SCREEN_NAME] = screenName }
}
