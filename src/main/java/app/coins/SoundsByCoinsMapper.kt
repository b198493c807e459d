/*
 * Forwards the sound ids stored in each Preferences snapshot downstream as a list of ints.
 */
package app.coins

import androidx.datastore.preferences.core.Preferences

import data.DataStoreManager

import kotlinx.coroutines.flow.FlowCollector

class SoundsByCoinsMapper(private val collector: FlowCollector<List<Int>>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val storedIds = value[DataStoreManager.KEY_SOUNDS_GET_BY_COINS]
        // Blank or non-numeric tokens are dropped, so "2,,y" yields [2]; a missing key yields an
        // empty list.
        val ids = storedIds?.split(",")?.mapNotNull { it.toIntOrNull() } ?: emptyList()
        collector.emit(ids)
    }
}
