/*
 * Adds an icon item id to the icon ids kept as one comma-separated string, preserving their order
 * and appending new ids at the end.
 */
package app.coins

import androidx.datastore.preferences.core.MutablePreferences
import data.DataStoreManager

internal class AddIconByCoinsLambda(
    private val itemId: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        val current =
            preferences[DataStoreManager.KEY_ICON_GET_BY_COINS]
                ?.split(",")
                ?.mapNotNull { it.toIntOrNull() }
                ?.toMutableList()
                ?: mutableListOf()

        if (!current.contains(itemId)) {
            current.add(itemId)
        }

        // The whole list is written back even when the id was already present.
        preferences[DataStoreManager.KEY_ICON_GET_BY_COINS] = current.joinToString(",")
    }
}
