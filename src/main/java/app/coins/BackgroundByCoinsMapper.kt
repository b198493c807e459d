/*
 * Forwards the background ids stored in each Preferences snapshot downstream as a list of ints.
 */
package app.coins

import androidx.datastore.preferences.core.Preferences

import data.DataStoreManager

import kotlinx.coroutines.flow.FlowCollector

class BackgroundByCoinsMapper(private val collector: FlowCollector<List<Int>>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val storedIds = value[DataStoreManager.KEY_BACKGROUND_GET_BY_COINS]
        // Non-numeric tokens are dropped, so "3,,x" yields [3]; a missing key yields an empty
        // list.
        val ids = storedIds?.split(",")?.mapNotNull { it.toIntOrNull() } ?: emptyList()
        collector.emit(ids)
    }
}
