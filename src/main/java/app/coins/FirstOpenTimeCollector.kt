/*
 * Maps each Preferences snapshot to its stored first-open time and passes it downstream, emitting
 * 0 when unset.
 */
package app.coins

import androidx.datastore.preferences.core.Preferences
import data.DataStoreManager
import kotlinx.coroutines.flow.FlowCollector

class FirstOpenTimeCollector(private val downstream: FlowCollector<Long>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) { downstream.emit(value[DataStoreManager.KEY_FIRST_TIME_OPEN_APP] ?: 0L) }
}
