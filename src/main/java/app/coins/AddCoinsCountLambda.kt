/*
 * Adds a signed delta to the stored coin count, treating a missing value as 0.
 */
package app.coins

import androidx.datastore.preferences.core.MutablePreferences
import data.DataStoreManager

internal class AddCoinsCountLambda(
    private val coinsDelta: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        val current = preferences[DataStoreManager.KEY_COINS_COUNT] ?: 0
        // A negative delta subtracts, and no lower bound is applied here.
        preferences[DataStoreManager.KEY_COINS_COUNT] = current + coinsDelta
    }
}
