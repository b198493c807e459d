/*
 * Appends a font item id to the stored comma-separated font id list when passed as the transform
 * of a DataStore preferences edit.
 */
package app.coins

import androidx.datastore.preferences.core.MutablePreferences
import data.DataStoreManager

internal class AddFontByCoinsLambda(
    private val itemId: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // A missing key starts an empty list, so the first add stores just the id, e.g. "12".
        val current =
            preferences[DataStoreManager.KEY_FONTS_GET_BY_COINS]
                ?.split(",")
                ?.mapNotNull { it.toIntOrNull() }
                ?.toMutableList()
                ?: mutableListOf()

        if (!current.contains(itemId)) {
            current.add(itemId)
        }

        preferences[DataStoreManager.KEY_FONTS_GET_BY_COINS] = current.joinToString(",")
    }
}
