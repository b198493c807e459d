/*
 * Forwards the Long stored under KEY_LAST_TIME_DAILY_STREAK from each Preferences snapshot to the
 * wrapped collector.
 */
package app.coins

import androidx.datastore.preferences.core.Preferences
import data.DataStoreManager
import kotlinx.coroutines.flow.FlowCollector

class LastTimeDailyStreakMapper(
    val collector: FlowCollector<Long>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A key that was never written emits 0L.
        val lastTimeDailyStreak =
            value[DataStoreManager.KEY_LAST_TIME_DAILY_STREAK] ?: 0L
        collector.emit(lastTimeDailyStreak)
    }
}
