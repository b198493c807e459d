/*
 * Forwards the shared-coins flag from each Preferences snapshot to the wrapped collector, treating
 * a missing key as false.
 */
package app.coins

import androidx.datastore.preferences.core.Preferences

import data.DataStoreManager

import kotlinx.coroutines.flow.FlowCollector

class SharedCoinsCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreManager.KEY_SHARED_COINS] ?: false)
    }
}
