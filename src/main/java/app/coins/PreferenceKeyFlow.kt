/*
 * Emits the value under the given key from each Preferences snapshot, or defaultValue when the key
 * is absent, as a generic form of the mappers here.
 */
package app.coins

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceKeyFlow<T>(
    val collector: FlowCollector<T>,
    val key: Preferences.Key<T>,
    val defaultValue: T,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val returnValue = value[key] ?: defaultValue
        collector.emit(returnValue)
    }
}
