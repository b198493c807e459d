/*
 * Records an effect item id in the comma-separated list under the effects key, appending it only
 * if it is absent, so repeated calls leave the list unchanged.
 */
package app.coins

import androidx.datastore.preferences.core.MutablePreferences
import data.DataStoreManager

internal class AddEffectByCoinsLambda(
    private val itemId: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Entries that don't parse as integers are dropped here and are not written back.
        val current = preferences[DataStoreManager.KEY_EFFECTS_GET_BY_COINS]
            ?.split(",")
            ?.mapNotNull { it.toIntOrNull() }
            ?.toMutableList()
            ?: mutableListOf()

        if (!current.contains(itemId)) {
            current.add(itemId)
        }

        preferences[DataStoreManager.KEY_EFFECTS_GET_BY_COINS] = current.joinToString(",")
    }
}
