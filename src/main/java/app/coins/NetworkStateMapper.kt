/*
 * Forwards the Boolean stored under KEY_NETWORK_STATE from each Preferences snapshot to the
 * wrapped collector.
 */
package app.coins

import androidx.datastore.preferences.core.Preferences
import data.DataStoreManager
import kotlinx.coroutines.flow.FlowCollector

class NetworkStateMapper(
    val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key emits true, not false.
        val notConnected = value[DataStoreManager.KEY_NETWORK_STATE] ?: true
        collector.emit(notConnected)
    }
}
