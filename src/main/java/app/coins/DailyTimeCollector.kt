/*
 * Wraps a downstream collector, turning each Preferences snapshot into its stored daily time, or 0
 * when unset.
 */
package app.coins

import androidx.datastore.preferences.core.Preferences
import data.DataStoreManager
import kotlinx.coroutines.flow.FlowCollector

class DailyTimeCollector(private val downstream: FlowCollector<Long>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) { downstream.emit(value[DataStoreManager.KEY_DAILY_TIME] ?: 0L) }
}
