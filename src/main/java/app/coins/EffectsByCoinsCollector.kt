package app.coins

import androidx.datastore.preferences.core.Preferences
import data.DataStoreManager
import kotlinx.coroutines.flow.FlowCollector

class EffectsByCoinsCollector(private val downstream: FlowCollector<List<Int>>) : FlowCollector<Preferences> {
    // Parses the comma-separated effect ids, skipping entries that are not numbers
    override suspend fun emit(value: Preferences) {
        // A missing key or an empty string emits an empty list; duplicate ids pass through as
        // stored.
        downstream.emit(value[DataStoreManager.KEY_EFFECTS_GET_BY_COINS]?.split(",")?.mapNotNull { it.toIntOrNull() } ?: emptyList())
    }
}
