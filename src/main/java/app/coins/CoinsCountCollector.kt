/*
 * Passes the coin count from each Preferences snapshot to the wrapped collector, emitting 0 when
 * the key is absent.
 */
package app.coins

import androidx.datastore.preferences.core.Preferences

import data.DataStoreManager

import kotlinx.coroutines.flow.FlowCollector

class CoinsCountCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreManager.KEY_COINS_COUNT] ?: 0)
    }
}
