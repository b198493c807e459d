/*
 * Forwards the START_PREMIUM_BY string from each Preferences snapshot downstream, with an empty
 * string when the key is unset.
 */
package app.coins

import androidx.datastore.preferences.core.Preferences

import data.DataStoreManager

import kotlinx.coroutines.flow.FlowCollector

class StartPremiumMapper(private val collector: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreManager.START_PREMIUM_BY] ?: "")
    }
}
