/*
 * Adds one item id to the comma-separated id list kept under a preferences key, when invoked as a
 * DataStore edit transform.
 */
package app.coins

import androidx.datastore.preferences.core.MutablePreferences
import data.DataStoreManager

internal class AddBackgroundByCoinsLambda(
    private val itemId: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(
        preferences: MutablePreferences
    ) {
        val current =
            preferences[DataStoreManager.KEY_BACKGROUND_GET_BY_COINS]
                ?.split(",")
                ?.mapNotNull { it.toIntOrNull() }
                ?.toMutableList()
                ?: mutableListOf()

        // Keeps ids unique: with "3,7" stored, id 7 leaves "3,7" unchanged and id 5 gives "3,7,5".
        if (!current.contains(itemId)) {
            current.add(itemId)
        }

        preferences[DataStoreManager.KEY_BACKGROUND_GET_BY_COINS] = current.joinToString(",")
    }
}
