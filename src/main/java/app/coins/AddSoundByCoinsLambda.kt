/*
 * Adds a sound item id to the comma-separated sound id list in preferences, reading, deduplicating
 * and rewriting the list in one call.
 */
package app.coins

import androidx.datastore.preferences.core.MutablePreferences
import data.DataStoreManager

internal class AddSoundByCoinsLambda(
    private val itemId: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        val current =
            preferences[DataStoreManager.KEY_SOUNDS_GET_BY_COINS]
                ?.split(",")
                ?.mapNotNull { it.toIntOrNull() }
                ?.toMutableList()
                ?: mutableListOf()

        // Only the new id is checked, so duplicates already in the stored string stay as read.
        if (!current.contains(itemId)) {
            current.add(itemId)
        }

        preferences[DataStoreManager.KEY_SOUNDS_GET_BY_COINS] = current.joinToString(",")
    }
}
