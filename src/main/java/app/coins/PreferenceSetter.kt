/*
 * Holds one key and value, and writes them into the edited preferences only when set is called.
 */
package app.coins

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class PreferenceSetter<T>(private val prefs: MutablePreferences, private val key: Preferences.Key<T>, private val value: T) {
    fun set() { prefs[key] = value }
}
