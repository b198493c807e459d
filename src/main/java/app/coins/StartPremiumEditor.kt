/*
 * Preferences mutation that overwrites START_PREMIUM_BY with the string given at construction.
 */
package app.coins

import androidx.datastore.preferences.core.MutablePreferences
import data.DataStoreManager

class StartPremiumEditor(
    private val value: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(it: MutablePreferences) {
        it[DataStoreManager.START_PREMIUM_BY] = value
    }
}
