/*
 * Forwards the in-app premium tracking string from each Preferences snapshot downstream, falling
 * back to an empty string when the key is absent.
 */
package app.coins

import androidx.datastore.preferences.core.Preferences

import data.DataStoreManager

import kotlinx.coroutines.flow.FlowCollector

class StartPremiumInAppTrackingMapper(private val collector: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreManager.START_PREMIUM_IN_APP_TRACKING] ?: "")
    }
}
