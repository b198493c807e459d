/*
 * Forwards the stored daily time from each preferences snapshot to the downstream collector, using
 * 0 when the key is absent.
 */
package app.coins

import androidx.datastore.preferences.core.Preferences
import data.DataStoreManager
import kotlinx.coroutines.flow.FlowCollector

internal class DailyTimeFlowCollector(
    private val downstream: FlowCollector<Long>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val time = value[DataStoreManager.KEY_DAILY_TIME] ?: 0L
        downstream.emit(time)
    }
}
