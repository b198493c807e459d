/*
 * Maps each preferences snapshot to the stored daily streak and forwards it downstream, emitting 1
 * when no streak is stored.
 */
package app.coins

import androidx.datastore.preferences.core.Preferences
import data.DataStoreManager
import kotlinx.coroutines.flow.FlowCollector

internal class DailyStreakFlowCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val streak = value[DataStoreManager.KEY_DAILY_STREAK] ?: 1
        downstream.emit(streak)
    }
}
