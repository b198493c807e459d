/*
 * Emits the KEY_RATED_GET_COINS flag from each Preferences snapshot to the wrapped collector,
 * giving false when it has never been stored.
 */
package app.coins

import androidx.datastore.preferences.core.Preferences
import data.DataStoreManager
import kotlinx.coroutines.flow.FlowCollector

class RatedGetCoinsMapper(
    val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val ratedGetCoins = value[DataStoreManager.KEY_RATED_GET_COINS] ?: false
        collector.emit(ratedGetCoins)
    }
}
