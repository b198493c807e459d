/*
 * Emits the coin count from each Preferences snapshot downstream, like CoinsCountCollector, and
 * falls back to 0 when the key is unset.
 */
package app.coins

import androidx.datastore.preferences.core.Preferences

import data.DataStoreManager

import kotlinx.coroutines.flow.FlowCollector

class CoinsCountMapper(private val collector: FlowCollector<Int>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val coins = value[DataStoreManager.KEY_COINS_COUNT] ?: 0
        collector.emit(coins)
    }
}
