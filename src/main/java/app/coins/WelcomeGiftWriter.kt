/*
 * Sets KEY_SHOW_WELCOME_GIFT to true in the given MutablePreferences when write is called.
 */
package app.coins

import androidx.datastore.preferences.core.MutablePreferences

import data.DataStoreManager

class WelcomeGiftWriter(private val preferences: MutablePreferences) {
    fun write() {
        preferences[DataStoreManager.KEY_SHOW_WELCOME_GIFT] = true
    }
}
